package app.keyboard.ui;

/**
 * View type provider for single items.
 */
public class SingleViewType extends ViewTypeProvider {

	/**
	 * Items using this provider always get view type 1.
	 */
	@Override
	public int getViewType() {
		return 1;
	}
}
