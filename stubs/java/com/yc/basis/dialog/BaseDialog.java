// Stand-in for the base library's BaseDialog: a Dialog that builds its view in initView().
package com.yc.basis.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseDialog extends Dialog {
    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    protected abstract void initView();

    public void setWidth() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void myShow() {
        show();
    }

    public void myDismiss() {
        dismiss();
    }
}
