package cn.ixtavel.cashregister.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's remark labels (saved locally as JSON under "order_remark"): the serving labels
 * (上菜, one may be chosen) and the taboo labels (忌口) as one text separated by "|".
 */
public class RemarkInfo {
    private List<RemarkLabelInfo> servingList = new ArrayList<>();
    private String abstinence;

    public List<RemarkLabelInfo> getServingList() {
        return servingList;
    }

    public void setServingList(List<RemarkLabelInfo> servingList) {
        this.servingList = servingList;
    }

    public String getAbstinence() {
        return abstinence;
    }

    public void setAbstinence(String abstinence) {
        this.abstinence = abstinence;
    }

    /**
     * One serving label: its id and its text.
     */
    public static class RemarkLabelInfo {
        private String id;
        private String servingInfo;

        public RemarkLabelInfo() {
        }

        public RemarkLabelInfo(String id, String servingInfo) {
            this.id = id;
            this.servingInfo = servingInfo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getServingInfo() {
            return servingInfo;
        }

        public void setServingInfo(String servingInfo) {
            this.servingInfo = servingInfo;
        }
    }
}
