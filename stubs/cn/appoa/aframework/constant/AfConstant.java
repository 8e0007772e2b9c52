// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.constant;

/** Base of the app's constant holder; the app uses none of its members. */
public class AfConstant {
}
