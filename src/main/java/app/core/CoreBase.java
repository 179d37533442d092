package app.core;

/**
 *
 * This class can be used to get the package name as string using<br>
 * CoreBase.class.getPackage().getName()
 */
public class CoreBase {
}
