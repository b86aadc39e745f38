/*
 * Two-choice dialog that reports which button was tapped to the listener given at construction, 0
 * for the left and 1 for the right, and then closes.
 */
package cn.ixtavel.cashregister.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;

/**
 * @fileName: ExchangeJoinDialog.java
 */
public class ExchangeJoinDialog extends ShowInCenterDialog {
    @BindView(R.id.left_join_dialog)
    TextView leftJoinDialog;
    @BindView(R.id.right_join_dialog)
    TextView rightJoinDialog;
    DialogButtonClickListener listener;
    public ExchangeJoinDialog(@NonNull Context context, DialogButtonClickListener listener) {
        super(context);
        this.listener=listener;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_exchange_join);
        ButterKnife.bind(this);
        // A tap outside closes the dialog without calling the listener.
        this.setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.left_join_dialog,R.id.right_join_dialog})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_join_dialog:
                if(listener!=null){
                    listener.clicked(0);
                }
                break;
            case R.id.right_join_dialog:
                if(listener!=null){
                    listener.clicked(1);
                }
                break;
        }
        // Runs for both buttons and even when listener is null, so any button tap closes the
        // dialog.
        this.dismiss();
    }

    public interface DialogButtonClickListener{
        void clicked(int option);
    }
}
