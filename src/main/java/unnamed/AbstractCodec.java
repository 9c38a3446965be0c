/*
 * Declares the contract for a data-format codec. It covers the format's capabilities and feature
 * flags, parser factories for files, URLs, strings, streams, readers, byte and char arrays and
 * DataInput, and generator factories for files, streams, DataOutput and writers. Subclasses supply
 * every factory method. The protected helpers give them shared plumbing: opening files and URLs,
 * adapting a DataOutput to an OutputStream, and checking array slices. Both checkBounds overloads
 * report bad arguments through fail, which always throws IllegalArgumentException.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;

/**
 * Base class for data format codecs that create parsers and generators.
 */
public abstract class AbstractCodec
        implements FormatFactory, Serializable
{

    /**
     * Pinned so Java serialization matches instances by this value rather than by one computed
     * from the class shape.
     */
    private final static long serialVersionUID = 2;

    public abstract Class<? extends FormatOption> getGeneratorClass();

    public abstract Class<? extends FormatOption> getParserClass();

    public abstract int getDefaultVersion();

    public abstract String getFormatName();

    public abstract boolean isTextBased();

    public abstract boolean supportsBinary();

    public abstract boolean isBinary();

    public abstract int getFeatureMask();

    public abstract int getDefaultFeatureFlags();

    public abstract boolean isEnabled(ParserContext.Feature f);

    public abstract boolean isEnabled(JsonOutput.Feature f);

    public abstract boolean isEnabled(SchemaTyped f);

    public abstract int getGeneratorFeatures();

    /*
    /******************************************************************
    /* Factory methods for parsers
    /******************************************************************
     */

    public abstract ParserContext createParser(File f) throws IOException;

    public abstract ParserContext createParser(URL url) throws IOException;

    public abstract ParserContext createParser(String content) throws IOException;

    public abstract ParserContext createParser(InputStream in) throws IOException;

    public abstract ParserContext createParser(Reader r) throws IOException;

    public abstract ParserContext createParser(byte[] data) throws IOException;

    /**
     * offset and len select a slice of data; checkBounds below can validate such a slice before it
     * is read.
     */
    public abstract ParserContext createParser(byte[] data, int offset, int len) throws IOException;

    public abstract ParserContext createParser(char[] content) throws IOException;

    public abstract ParserContext createParser(char[] content, int offset, int len) throws IOException;

    public abstract ParserContext createParser(DataInput in) throws IOException;

    /*
    /******************************************************************
    /* Factory methods for generators
    /******************************************************************
     */

    public abstract JsonOutput createGenerator(File f, TextEncoding enc) throws IOException;

    public abstract JsonOutput createGenerator(OutputStream out, TextEncoding enc) throws IOException;

    public abstract JsonOutput createGenerator(DataOutput out, TextEncoding enc) throws IOException;

    public abstract JsonOutput createGenerator(DataOutput out) throws IOException;

    public abstract JsonOutput createGenerator(Writer w) throws IOException;

    public abstract JsonOutput createGenerator(OutputStream out) throws IOException;

    public abstract ParserContext createEmptyParser() throws IOException;

    public abstract ParserContext createAsyncParser() throws IOException;

    /*
    /**********************************************************************
    /* Helper methods
    /**********************************************************************
     */

    protected InputStream openFile(File f) throws IOException {
        return new FileInputStream(f);
    }

    protected OutputStream openFileOutput(File f) throws IOException
    {
        return new FileOutputStream(f);
    }

    /**
     * Lets a DataOutput be used wherever an OutputStream is needed, by wrapping it in a
     * DataOutputStreamAdapter.
     */
    protected OutputStream wrapDataOutput(DataOutput out)
    {
        return new DataOutputStreamAdapter(out);
    }

    /**
     * Validates a slice given as a start offset and the count held in inputEnd. Null data fails
     * before its length is read, since fail always throws.
     */
    protected void checkBounds(char[] data, int inputOffset, int inputEnd) throws IOException {
        if (data == null) {
            fail("Invalid `char[]` argument: `null`");
        }
        int datalen = data.length;
        // Example: with length 10, offset 4 and count 8, end is 12 and datalen - end is -2, so the
        // OR is negative and the call fails. With offset 2 and count 3, end is 5 and the check
        // passes. If offset + count overflows int, end is negative and fails too.
        int end = inputOffset + inputEnd;
        // negative if any value is negative or the range runs past the array
        if (((datalen - end ) | inputOffset | inputEnd | end) < 0) {
            fail(String.format(
                    "Invalid 'offset' (%d) and/or 'len' (%d) arguments for `char[]` of length %d",
                    inputOffset, inputEnd, datalen));
        }
    }

    /**
     * Same check as the char[] overload; it declares only the unchecked IllegalArgumentException
     * that fail throws.
     */
    protected void checkBounds(byte[] data, int inputOffset, int inputEnd) throws IllegalArgumentException {
        if (data == null) {
            fail("Invalid `byte[]` argument: `null`");
        }
        int datalen = data.length;
        int end = inputOffset + inputEnd;
        // negative if any value is negative or the range runs past the array
        if (((datalen - end ) | inputOffset | inputEnd | end) < 0) {
            fail(String.format(
                    "Invalid 'offset' (%d) and/or 'len' (%d) arguments for `byte[]` of length %d",
                    inputOffset, inputEnd, datalen));
        }
    }

    /**
     * Opens a stream for the URL, letting plain local file URLs skip the URL machinery.
     */
    protected InputStream openUrl(URL url) throws IOException
    {
        if ("file".equals(url.getProtocol())) {
            // local files without '%' escapes are opened directly
            String host = url.getHost();
            // Only host-less file URLs take the direct path; a file URL with a host goes through
            // openStream.
            if (host == null || host.length() == 0) {
                // A '%' may mark a percent escape that FileInputStream would read literally, so
                // such paths fall through to openStream.
                if (url.getPath().indexOf('%') < 0) {
                    return new java.io.FileInputStream(url.getPath());
                }
            }
        }
        return url.openStream();
    }

    /**
     * Always throws; the generic return type lets callers use it where a value is expected.
     */
    protected <T> T fail(String msg) throws IllegalArgumentException {
        throw new IllegalArgumentException(msg);
    }
}
