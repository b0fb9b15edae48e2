package jc.lib.session;

/** A component that stores its state in {@link JcSettings} under a component name. */
public interface IJcSaveNLoadable {
	void save(JcSettings pSettings, String pComponentName);

	void load(JcSettings pSettings, String pComponentName, Object pDefault);
}
