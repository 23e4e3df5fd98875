/*
 * Two callbacks: a plain selection and one that carries an index.
 */
package unnamed;

/**
 * 选择监听, 在选择的时候被调用。<br>
 */
public interface SelectionListener {
	void onSelected();
	void onIndexSelected(int index);
}
