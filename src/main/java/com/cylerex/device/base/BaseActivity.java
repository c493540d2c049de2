/*
 * Base for the app's activities: each instance passes itself to ActivityListBean on creation and
 * is removed on destruction, and subclasses get a short toast helper and a title-bar setup whose
 * back icon closes the screen.
 */
package com.cylerex.device.base;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cylerex.device.R;
import com.cylerex.device.model.ActivityListBean;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityListBean.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityListBean.removeActivity(this);
    }

    public void alertToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 标题栏（title.xml）的标题，返回键关闭页面
     */
    public void setTitleText(String title) {
        TextView tvTitle = findViewById(R.id.tv_title_text);
        // Layouts without the title bar skip each step instead of failing, since either view may
        // be absent.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (findViewById(R.id.iv_finish) != null) {
            findViewById(R.id.iv_finish).setOnClickListener(v -> finish());
        }
    }
}
