package magic.movement.model;

/** One app of a server reply; the lists show its name. */
public class AppItem {
	public final String name;

	public AppItem(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
