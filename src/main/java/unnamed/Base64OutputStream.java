/*
 * Filter stream that Base64-encodes or decodes bytes as they are written, with the mode chosen by
 * the options bits. Bytes collect in a small buffer. In encode mode each full group of three
 * becomes four characters through Base64Codec2.encode3to4, with a newline every 76 characters
 * unless turned off. In decode mode each four accepted characters become up to three bytes through
 * decode4to3. close flushes a partial group before closing the wrapped stream.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64OutputStream extends FilterOutputStream {

    /**
     * Encode and decode where appropriate
     * @param out - the output stream.
     * @param options - Specified options
     */
    public Base64OutputStream(OutputStream out, int options) {
        super(out);
        // Bit 8 set turns line breaks off, and bit 1 set selects encoding while clear selects
        // decoding; for example, options 9 encodes without breaks.
        breakLines = (options & 8) != 8;
        encodeMode = (options & 1) == 1;
        // Encoding groups three raw bytes and decoding groups four characters; tmpBuffer holds the
        // four-byte output of either.
        bufferSize = encodeMode ? 3 : 4;
        buffer = new byte[bufferSize];
        bufferPos = 0;
        lineLength = 0;
        passThrough = false;
        tmpBuffer = new byte[4];
        this.options = options;
        encodeTable = Base64Codec2.getAlphabet(options);
        decodabet = Base64Codec2.getDecodabet(options);
    }             
    
    

    public void write(int theByte) throws IOException {
        if (passThrough) {
            out.write(theByte);
            return;
        }

        if (encodeMode) {
            buffer[bufferPos++] = (byte) theByte;

            if (bufferPos >= bufferSize)

            {
                out.write(Base64Codec2.encode3to4(tmpBuffer, buffer, bufferSize, options));
                lineLength += 4;

                // lineLength counts output characters, so 19 groups give 76 and a newline byte 10
                // follows every 57 input bytes.
                if (breakLines && lineLength >= MAX_LINE_LENGTH) {
                    out.write(10);
                    lineLength = 0;
                }

                bufferPos = 0;
            }        
                                   
            
        } // end if: encode
        else {
        	            
            // The byte is masked to 0..127 before lookup. Entries above -5 are buffered, exactly
            // -5 is dropped silently, and anything lower throws.
            if (decodabet[theByte & 0x7f] > -5) {
                buffer[bufferPos++] = (byte) theByte;

                if (bufferPos >= bufferSize) 
                
                {
                    // decode4to3 returns how many bytes it wrote, so only that prefix of tmpBuffer
                    // is passed on.
                    int len = Base64Codec2.decode4to3(buffer, 0, tmpBuffer, 0, options);
                    out.write(tmpBuffer, 0, len);
                    bufferPos = 0;
                } 

            } else {
                if (decodabet[theByte & 0x7f] != -5) {
                    throw new IOException("Invalid character in Base64 data.");
                }
            }
        } // else: decoding

    } // end write

     

    public void write(byte[] theBytes, int off, int len) throws IOException {
        if (passThrough) {
            out.write(theBytes, off, len);
            return;
        }

        // Routing each byte through write(int) keeps grouping and line counting the same as for
        // single-byte writes.
        for (int i = 0; i < len; i++) {
            write(theBytes[off + i]);
        }
    } 

    
  
    public void flushBuffer() throws IOException {
        // Encode mode turns a trailing one or two bytes into a final group. In decode mode any
        // leftover characters throw, and bufferPos is left unchanged.
        if (bufferPos > 0) {
            if (encodeMode) {
                out.write(Base64Codec2.encode3to4(tmpBuffer, buffer, bufferPos, options));
                bufferPos = 0;
            } else {
                throw new IOException("Base64 input not properly padded.");
            }
        }

    }

    public void close() throws IOException {
        // If flushBuffer throws, as for a decode stream with leftover characters, the underlying
        // stream is still closed and the exception is passed on.
        try {
            flushBuffer();
        } finally {
            super.close();
            buffer = null;
            out = null;
        }
    } 

   

    
    private byte[] tmpBuffer;

    private int bufferPos;

    private int options;

    private byte[] decodabet;

    private boolean encodeMode;
 
    private int bufferSize;
    
    
    
    private boolean passThrough;

    private byte[] buffer;
 
    private int lineLength;

 
    private boolean breakLines;

    private static final int MAX_LINE_LENGTH = 76;

    protected byte[] encodeTable;

} // end class Base64OutputStream
