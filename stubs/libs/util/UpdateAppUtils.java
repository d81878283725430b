// Stand-in for UpdateAppUtils 1.x (not served): the builder this app calls. update() shows the
// update dialog when the server's version code is newer than the installed one; the download is a
// plain stand-in that only says it can't download here. A forced update can't be dismissed.
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class UpdateAppUtils {
    private final Activity activity;
    private int serverVersionCode;
    private String serverVersionName = "";
    private String apkPath;
    private String updateInfo = "";
    private boolean isForce;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils serverVersionCode(int code) {
        this.serverVersionCode = code;
        return this;
    }

    public UpdateAppUtils serverVersionName(String name) {
        this.serverVersionName = name;
        return this;
    }

    public UpdateAppUtils apkPath(String path) {
        this.apkPath = path;
        return this;
    }

    public UpdateAppUtils updateInfo(String info) {
        this.updateInfo = info;
        return this;
    }

    // How to download and whether to notify don't matter: the download is a stand-in.
    public UpdateAppUtils downloadBy(int by) {
        return this;
    }

    public UpdateAppUtils showNotification(boolean show) {
        return this;
    }

    public UpdateAppUtils isForce(boolean force) {
        this.isForce = force;
        return this;
    }

    public void update() {
        int localCode;
        try {
            localCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            localCode = 0;
        }
        if (serverVersionCode <= localCode) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本：" + serverVersionName)
                .setMessage(updateInfo)
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
        if (!isForce) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    private void download() {
        Toast.makeText(activity, "无法在此下载安装包：" + apkPath, Toast.LENGTH_LONG).show();
    }
}
