package jc.lib.java;

/** An enum whose constants carry a fixed id (see JcUEnum.resolveIf). */
public interface JcResolvableEnumIf {
	int getId();
}
