// Stand-in for the China Unicom shield SDK (com.unicom.online.account.shield), which no Maven
// registry serves. The app only keeps a Language setting from it and makes no calls into it.
package com.unicom.online.account.shield;

public class UniAccountHelper {
    public enum Language {
        SIMPLECHINESE
    }
}
