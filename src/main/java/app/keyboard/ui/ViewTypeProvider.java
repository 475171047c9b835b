package app.keyboard.ui;

/**
 * Supplies the view type of a list item.
 */
abstract public class ViewTypeProvider {
	/**
	 * Returns a fixed type id per subclass; SingleViewType returns 1.
	 */
	abstract public int getViewType();
}
