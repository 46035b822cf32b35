/*
 * Prototype-scoped bean, so each lookup gives a new instance.
 */
package org.jaldevex.skye.beans;

import org.jaldevex.skye.annotation.Scope;
import org.jaldevex.skye.annotation.ScopeType;

@Scope(ScopeType.PROTOTYPE)
public class Clock {
}
