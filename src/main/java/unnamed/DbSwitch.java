/*
 * Rotates a stored file across three slot files, 0.db, 1.db and 2.db, in the directory path +
 * ".swd", and each save goes to the next slot. Every slot ends with a 10-byte trailer of
 * changeTime, switchFlag and dbId, and the same values are written to the state file "st".
 * resolvePath picks the slot whose trailer matches the state file; failing that, it picks the slot
 * with the highest changeTime whose stored id equals its index; failing that, it uses the bare
 * path. resolvePath must run before the first nextDbPath so that the counters continue from disk
 * rather than from 0.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

public class DbSwitch {

    private final String dbPath;
    private final String stateFilePath;
    private boolean switchFlag;
    private final File dbDir;
    /**
     * Slot index, always kept in 0..2 by nextDbPath.
     */
    private int dbId = 0;
    /**
     * Increases by one on every writeState, so the newest slot carries the largest value.
     */
    private long changeTime = 0;

    public DbSwitch(final String path) {
        dbPath = path;
        this.stateFilePath = path + ".swd" + File.separatorChar + "st";
        switchFlag = false;
        dbDir = new File(path + ".swd");
    }

    /**
     * Clears out and fills it with the trailer bytes. It leaves them in out so that writeDb can
     * append the identical trailer to the slot file. A failure to write the state file is only
     * logged.
     */
    private void writeState(final ByteArrayDataStream out) {
        out.clear();
        changeTime++;
        out.writeLong(changeTime);
        out.writeBoolean(switchFlag);
        out.write(dbId);

        try {
            FileTool.writeFileFrom(new File(stateFilePath), out);
        } catch (final Throwable e) {
            Log.error("DBSwitch", e);
        }
    }


    public String nextDbPath() {
        // Example: if dbId is 2 it becomes 3, which wraps to 0, so the path is .../0.db. The slot
        // last written is left untouched.
        switchFlag = !switchFlag;
        dbId++;
        if (dbId >= 3) {
            dbId = 0;
        }
        dbDir.mkdirs();
        return new File(dbDir, dbId + ".db").getAbsolutePath();
    }

    public String resolvePath() {

        ByteArrayDataStream ao = null;
        try {
            byte[] data = FileTool.readFileBytes(new File(stateFilePath));
            // At least 10 bytes are needed for a long, a boolean and a byte; a shorter or missing
            // file keeps the current field values.
            if (data != null && data.length > 9) {
                ao = new ByteArrayDataStream(data);
                changeTime = ao.readLong();
                switchFlag = ao.readBoolean();
                dbId = ao.readByte();
            }
        } catch (Throwable e) {
        } finally {
            StreamTool.closeQuietly(ao);
        }
        String ret = dbPath;
        final File mf = new File(dbDir, dbId + ".db");
        RandomAccessFile rcf = null;
        ByteArrayDataStream aout = null;
        if (mf.isFile() && mf.length() > 9) {
            final String dbFilePath = mf.getAbsolutePath();
            try {
                rcf = new RandomAccessFile(dbFilePath, "r");
                // Reads the last 10 bytes, which writeDb appends after the payload.
                rcf.seek(rcf.length() - 10);
                byte[] data = new byte[10];
                rcf.read(data);
                aout = new ByteArrayDataStream(data);
                // All three values must match the state file; a missing or stale trailer falls
                // through to the scan below.
                if (changeTime == aout.readLong() && switchFlag == aout.readBoolean() && dbId == aout.readByte()) {
                    ret = dbFilePath;
                }
            } catch (Throwable e) {
                Log.error("DBSwitch", e);
            } finally {
                StreamTool.closeQuietly(rcf);
                StreamTool.closeQuietly(aout);
            }
        }
        // No matching slot was found, so scan the slots; if none is valid, the bare dbPath itself
        // is returned.
        if (ret.equals(dbPath)) {
            String last = findLatestDb();
            if (last != null) {
                ret = last;
            }
        }
        Log.debug("DBSwitch", "changeTime=" + changeTime + " switchFile=" + switchFlag + " id=" + dbId + " path=" + ret);
        return ret;
    }

    private String findLatestDb() {
        // A regular file sitting at the directory's path is removed so that mkdirs in nextDbPath
        // can create the directory.
        if (dbDir.isFile()) {
            dbDir.delete();
        }
        if (!dbDir.isDirectory()) {
            return null;
        }
        File last = null;
        long maxId = 0;
        byte[] dt = null;
        RandomAccessFile rcf = null;
        ByteArrayDataStream ao = null;
        for (int i = 0; i < 3; i++) {
            try {
                File f = new File(dbDir.getAbsolutePath() + File.separator + i + ".db");
                // At least 11 bytes means at least one payload byte before the 10-byte trailer.
                if (f.isFile() && f.length() >= 11) {
                    rcf = new RandomAccessFile(f, "r");
                    rcf.seek(rcf.length() - 10);
                    byte[] data = new byte[10];
                    rcf.read(data);
                    ao = new ByteArrayDataStream(data);
                    long pid = ao.readLong();
                    ao.readBoolean();
                    int mid = ao.readByte();

                    // mid == i rejects a trailer that names another slot. Because maxId starts at
                    // 0, a changeTime of 0 is never picked. Example: trailers 5, 7 and 6 in slots
                    // 0, 1 and 2 choose slot 1.
                    if (mid == i && pid > maxId) {
                        maxId = pid;
                        dt = data;
                        last = f;
                    }
                }
            } catch (Throwable e) {
                Log.error("DBSwitch", e);
            } finally {
                StreamTool.closeQuietly(ao);
                StreamTool.closeQuietly(rcf);
            }
        }
        if (last != null) {
            // Restores the fields from the winning trailer, so the next writeState continues
            // counting from its changeTime.
            ByteArrayDataStream aout = new ByteArrayDataStream(dt);
            try {
                changeTime = aout.readLong();
                switchFlag = aout.readBoolean();
                dbId = aout.readByte();
            } catch (Throwable e) {

            } finally {
                StreamTool.closeQuietly(aout);
            }
            return last.getAbsolutePath();
        }
        return null;
    }

    /**
     * The payload is written first, then writeState writes the state file, then the trailer is
     * appended. This order matters because data may be out's own buffer, which writeState clears.
     */
    public void writeDb(final byte[] data, final int dataLen, final String path, final ByteArrayDataStream out) {
        try {
            File file = new File(path);
            if (file.isFile()) {
                // Makes an existing file writable so that opening it for overwrite can succeed.
                file.setWritable(true);
            }
            FileOutputStream fout = new FileOutputStream(path);
            try {
                fout.write(data, 0, dataLen);
                writeState(out);
                fout.write(out.getBuffer(), 0, out.size());
            } catch (Throwable e) {
                Log.error("DBSwitch", e);
            } finally {
                StreamTool.closeQuietly(fout);
            }
        } catch (final Throwable e) {
            Log.error("DBSwitch", e);
        }
    }
}
