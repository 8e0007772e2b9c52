package cn.miratix.app.listener;

/**
 * The buttons of a hint dialog.
 */
public interface DefaultHintDialogListener {

    void clickConfirmButton();

    void clickCancelButton();
}
