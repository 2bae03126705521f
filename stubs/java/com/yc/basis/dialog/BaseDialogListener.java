// Stand-in for the base library's BaseDialogListener: called when a dialog is confirmed.
package com.yc.basis.dialog;

public interface BaseDialogListener {
    void ok(Object data);
}
