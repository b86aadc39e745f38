package cn.ixtavel.cashregister.bean;

/**
 * The newest version the cloud server offers: newVersion is dotted ("1.1.0"), forceUpdate "0"
 * optional / "1" forced (empty counts as "0"), downLoadUrl the APK's address.
 */
public class VersionInfo {
    private String newVersion;
    private String forceUpdate;
    private String downLoadUrl;

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }
}
