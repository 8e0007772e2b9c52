package cn.miratix.app.listener;

/**
 * A hint dialog listener that only acts on confirm; cancel just closes the dialog.
 */
public abstract class ConfirmHintDialogListener implements DefaultHintDialogListener {

    @Override
    public void clickCancelButton() {
    }
}
