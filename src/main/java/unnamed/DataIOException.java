/*
 * IOException subtype that carries only a message, for data read and write failures.
 */
package unnamed;

import java.io.IOException;

/**
 * 数据IO异常类
 */
public class DataIOException extends IOException {
    public DataIOException(String msg) {
        super(msg);
    }
}
