/*
 * Callback with one method that receives the edited TextViewNode.
 */
package unnamed;

/** TextField监听
 * 
 *
 */
public interface EditListener {
	void onEdit(TextViewNode v);
}
