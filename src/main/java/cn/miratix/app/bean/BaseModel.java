package cn.miratix.app.bean;

/**
 * The envelope of every server response: code 0 is success, message is shown to the user.
 * Subclasses add their own data.
 */
public class BaseModel {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
