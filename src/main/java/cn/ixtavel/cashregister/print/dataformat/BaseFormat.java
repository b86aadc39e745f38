package cn.ixtavel.cashregister.print.dataformat;

import cn.ixtavel.cashregister.print.bean.DishDetail;
import cn.ixtavel.cashregister.print.bean.PrintData;
import cn.ixtavel.cashregister.utils.OrderHelpUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Writes a slip as ESC/POS bytes for a network printer. usePaper is the characters per line (32,
 * 42 or 48); a Chinese character takes two, as in the printer's GBK code page. Positions and
 * alignments: 1 left, 2 centre, 3 right. Sizes: 4 double width and height, 3 double height, 2
 * double width, others normal. A slip's dish lines print double height when fontSize is 4.
 */
public abstract class BaseFormat {
    private static final Charset GBK = Charset.forName("GBK");
    protected int fontSize;
    protected int usePaper;
    protected PrintData printData;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public BaseFormat(int fontSize, int usePaper, PrintData printData) {
        this.fontSize = fontSize;
        this.usePaper = usePaper;
        this.printData = printData;
        write(new byte[]{0x1B, 0x40});
    }

    public abstract void formatContent();

    /** The bytes written so far (formatContent first). */
    public byte[] getPrintBytes() {
        return out.toByteArray();
    }

    static int width(String text) {
        return text.getBytes(GBK).length;
    }

    private static String spaces(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    private void write(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    private void text(String text) {
        write((text + "\n").getBytes(GBK));
    }

    private void style(int align, int size) {
        int n = size == 4 ? 0x11 : size == 3 ? 0x01 : size == 2 ? 0x10 : 0;
        write(new byte[]{0x1B, 0x61, (byte) (align == 2 ? 1 : align == 3 ? 2 : 0), 0x1D, 0x21, (byte) n});
    }

    /** Pads text with spaces to width: left-aligned at 1, centred at 2, right-aligned at 3. */
    public String fillSpaceByPos(String text, int position, int width) {
        if (text == null) {
            text = "";
        }
        int pad = width - width(text);
        if (pad <= 0) {
            return text;
        }
        if (position == 1) {
            return text + spaces(pad);
        } else if (position == 2) {
            return spaces(pad / 2) + text + spaces(pad - pad / 2);
        }
        return spaces(pad) + text;
    }

    public void writeLine(String text) {
        text(text);
    }

    public void writeLine(String text, int align, int size) {
        style(align, size);
        text(text);
        style(1, 0);
    }

    /** left at the line's start, right at its end. */
    public void writeLine(String left, String right) {
        writeLine(left, right, 0);
    }

    public void writeLine(String left, String right, int size) {
        int columns = size == 4 || size == 2 ? usePaper / 2 : usePaper;
        style(1, size);
        text(left + fillSpaceByPos(right, 3, Math.max(columns - width(left), width(right) + 1)));
        style(1, 0);
    }

    public void writeDividerLine(String ch) {
        StringBuilder sb = new StringBuilder();
        while (width(sb.toString()) + width(ch) <= usePaper) {
            sb.append(ch);
        }
        text(sb.toString());
    }

    public void writeEnter() {
        text("");
    }

    /** Name, count (or weight) and line amount in the three columns; a long name takes its own line. */
    public void writeDish(DishDetail dish, int itemWidth, int amountWidth, int priceWidth) {
        String name = dishName(dish);
        String amount = fillSpaceByPos(dishCount(dish), 2, amountWidth);
        String price = fillSpaceByPos(OrderHelpUtils.formatTotal(dishAmount(dish)), 3, priceWidth);
        style(1, fontSize == 4 ? 3 : 0);
        if (width(name) > itemWidth) {
            text(name);
            name = "";
        }
        text(fillSpaceByPos(name, 1, itemWidth) + amount + price);
        style(1, 0);
    }

    static String dishName(DishDetail dish) {
        String props = dish.getProps();
        return dish.getDishName() + (props == null || props.isEmpty() ? "" : "(" + props + ")");
    }

    static String dishCount(DishDetail dish) {
        return dish.isWeigh() ? dish.getWeight() + (dish.getUnit() == null ? "" : dish.getUnit()) : String.valueOf(dish.getCount());
    }

    /** price x count, or price x weight for a weighed dish, in fen. */
    static int dishAmount(DishDetail dish) {
        return dish.isWeigh() ? (int) Math.round(dish.getPrice() * dish.getWeight()) : dish.getPrice() * dish.getCount();
    }

    /** A QR code (module size from size) with its caption, both centred. */
    public void writeQRCode(String content, String caption, int size) {
        byte[] data = (content == null ? "" : content).getBytes(GBK);
        style(2, 0);
        write(new byte[]{0x1D, 0x28, 0x6B, 4, 0, 0x31, 0x41, 0x32, 0});
        write(new byte[]{0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x43, (byte) (size * 2)});
        write(new byte[]{0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x45, 0x30});
        int len = data.length + 3;
        write(new byte[]{0x1D, 0x28, 0x6B, (byte) (len & 0xFF), (byte) (len >> 8), 0x31, 0x50, 0x30});
        write(data);
        write(new byte[]{0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x51, 0x30});
        text("");
        text(caption);
        style(1, 0);
    }
}
