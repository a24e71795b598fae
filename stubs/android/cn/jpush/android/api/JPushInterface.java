// PLACEHOLDER until issue 7
package cn.jpush.android.api;

public class JPushInterface {
    public static void setAlias(android.content.Context context, int sequence, String alias) {
    }
}
