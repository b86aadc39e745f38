/*
 * Shows an uploading notice, runs one OrderSyncDataTask sync as soon as it is created, then toasts
 * the outcome and closes. The caller reads the outcome from the result intent.
 */
package cn.ixtavel.cashregister.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.sync.task.OrderSyncDataTask;
import cn.ixtavel.cashregister.utils.UITools;

/**
 * Uploads the local business data, then finishes with RESULT_OK and the boolean extra
 * "isSuccess". from: 2 the "数据同步" row of the More page, 3 "上传后抹掉" (wipe after upload).
 */
public class SyncDataActivity extends AppCompatActivity {

    /**
     * Built on the application context, so any caller can create the intent without holding an
     * activity.
     */
    public static Intent newIntent(int from) {
        Intent intent = new Intent(GlobalContext.getInstance(), SyncDataActivity.class);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_data);
        ((TextView) findViewById(R.id.tv_sync_status)).setText("正在上传数据，请稍候…");
        // The listener receives the outcome and also ends the activity, so it stays open until the
        // sync reports back.
        new OrderSyncDataTask().startSync(new CommonListener<Boolean>() {
            @Override
            public void response(Boolean isSuccess) {
                UITools.Toast(isSuccess ? "数据上传成功" : "数据上传失败，请检查网络");
                // The result code is RESULT_OK on failure as well, so callers must read the
                // isSuccess extra to tell the two apart.
                setResult(RESULT_OK, new Intent().putExtra("isSuccess", isSuccess.booleanValue()));
                finish();
            }
        });
    }
}
