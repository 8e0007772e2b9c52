/*
 * Carries an integer state code that the presenters post on the event bus after a successful
 * change.
 */
package cn.miratix.app.ui.Fifth.mvp;

/**
 * 用户状态改变
 */

public class UserState {
    public int state;   //4实名认证 5当前用户签到

    public UserState(int state) {
        this.state = state;
    }
}
