/*
 * Sole Greeter implementation, registered under the name english.
 */
package org.jaldevex.skye.beans;

import org.jaldevex.skye.annotation.Service;

@Service("english")
public class EnglishGreeter implements Greeter {
}
