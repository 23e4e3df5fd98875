package unnamed;

import android.support.annotation.NonNull;

import java.util.Map;

/**
 * Finds element references by path and decodes each element lazily from one shared byte stream. It
 * also resolves string resource ids through an index table into the string pool.
 */
public class ResourceTable
{
	private final Map<String, ElementRef> elementMap;
	private final String[] strings;
	private final int dataOffset;
	private final int stringCount;
	private final int[] stringResIds;
	private final ByteArrayDataStream reader;

	public ResourceTable(Map<String, ElementRef> elementMap, String[] strings, ByteArrayDataStream reader, int dataOffset, @NonNull int[] stringResIds)
	{
		this.elementMap = elementMap;
		this.strings = strings;
		this.dataOffset = dataOffset;
		this.reader = reader;
		this.stringResIds = stringResIds;
		this.stringCount = stringResIds.length;
	}

	public synchronized ElementRef getElement(String path)
	{
		ElementRef element = elementMap.get(path);
		if (element != null)
		{
			UiElement intElement = element.getElement();
			// The element is attached before decoding, so a failure is only logged and the partly
			// filled element stays cached without a retry. The method is synchronized because
			// every decode moves the one shared stream position.
			if (intElement == null)
			{
				intElement = new UiElement();
				element.setElement(intElement);
				try
				{
					reader.setPosition(element.getOffset() + dataOffset);
					UiElementDecoder.decode(intElement, reader, strings);
				}
				catch (Throwable e)
				{
					Log.exception("UiElementGroup", e);
				}
			}
		}
		// An unknown path returns null.
		return element;
	}

	public @NonNull
	String getString(int resId)
	{
		// Ids start at 50000: id 50003 reads stringResIds[3] and then that pool entry. An id or
		// pool index out of range gives an empty string.
		int idIndex = resId - 50000;
		if (idIndex >= 0 && idIndex < stringCount)
		{
			int mapIndex = stringResIds[idIndex];
			if (mapIndex >= 0 && mapIndex < strings.length)
			{
				return strings[mapIndex];
			}
		}
		return "";
	}

}
