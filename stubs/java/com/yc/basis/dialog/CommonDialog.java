// Stand-in for the base library's CommonDialog: a message with Cancel and OK buttons.
package com.yc.basis.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.basis.utils.DeviceUtils;

public class CommonDialog extends BaseDialog {
    // assigned in initView(), which runs inside the super constructor: no field initializers here
    private TextView desc;
    private Button ok;
    private BaseDialogListener listener;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = DeviceUtils.dip2px(16);
        root.setPadding(pad, pad, pad, pad);
        desc = new TextView(context);
        root.addView(desc);
        LinearLayout row = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            if (listener != null) listener.ok(null);
            dismiss();
        });
        row.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        row.addView(ok, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(row);
        setContentView(root);
    }

    public void setDesc(String text) {
        desc.setText(text);
    }

    public void setOk(String text) {
        ok.setText(text);
    }

    public void setBaseDialogListener(BaseDialogListener listener) {
        this.listener = listener;
    }
}
