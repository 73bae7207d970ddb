/*
 * Declares an empty model type that adds nothing to the _Model base.
 */
package net.belmevel.sdk.model;

public class AppModel extends _Model {

}
