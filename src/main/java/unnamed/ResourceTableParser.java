/*
 * Reads a table header from bytes and returns a ResourceTable that keeps the same stream for lazy
 * decoding. Input of 8 bytes or fewer, or any read failure, yields null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ResourceTableParser
{
	public static ResourceTable parse(byte[] data)
	{
		if (data == null || data.length <= 8)
		{
			return null;
		}
		try
		{
			ByteArrayDataStream din = new ByteArrayDataStream(data);
			int version = din.readInt();
			int strSize = din.readInt();
			int strResSize;
			// The header holds the version, the string count and, only from version 2 on, a
			// string-id count, followed by the strings and then the ids.
			if (version > 1)
			{
				strResSize = din.readInt();
			}
			else
			{
				strResSize = 0;
			}
			String[] map = new String[strSize];
			for (int i = 0; i < strSize; i++)
			{
				map[i] = din.readUTF();
			}
			int stringResIds[] = new int[strResSize];
			for (int i = 0; i < strResSize; i++)
			{
				stringResIds[i] = din.readInt();
			}

			int elementSize = din.readInt();
			Map<String, ElementRef> elementMap = new HashMap<>(elementSize * 2);
			for (int i = 0; i < elementSize; i++)
			{
				String path = din.readUTF();
				int off = din.readInt();
				int widthBase = din.readUnsignedShort();
				int heightBase = din.readUnsignedShort();
				int type;
				// Each entry holds a path, an offset, two unsigned shorts and, from version 3, a
				// type byte that otherwise defaults to 1; a repeated path keeps its last entry.
				if (version > 2)
				{
					type = din.read();
				}
				else
				{
					type = 1;
				}
				elementMap.put(path, new ElementRef(path, off, widthBase, heightBase, type));
			}
			// The stream position after the header becomes the base that each element offset is
			// added to.
			return new ResourceTable(elementMap, map, din, din.getPosition(), stringResIds);
		}
		catch (Throwable e)
		{
			Log.exception("UiElementTool", e);
		}
		return null;
	}

}
