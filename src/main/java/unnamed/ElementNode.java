/*
 * Serializable tree node holding a type, an attribute list and child nodes; EMPTY is a single
 * shared instance.
 */
package unnamed;

import java.util.ArrayList;

public class ElementNode extends DataObject<ElementNode>
{
	public static final ElementNode EMPTY = new ElementNode();
	private String type = "";
	private ArrayList<Object> attrs = new ArrayList<>();
	private ArrayList<ElementNode> childs = new ArrayList<>();

	@Override
	public DataWriter writeTo(DataWriter dout)
	{
		try
		{
			dout.put("type", type);
			dout.put("attrs", attrs);
			dout.put("childs", childs);
			return dout;
		}
		catch (Throwable e)
		{
		}
		// Any failure while writing is swallowed and reported as a null writer instead of an
		// exception.
		return null;
	}


}
