// Stand-in for the China Unicom shield SDK (com.unicom.online.account.shield), which no Maven
// registry serves. The app only holds a (null) field of this type and never calls it.
package com.unicom.online.account.shield;

public interface ResultListener {
}
