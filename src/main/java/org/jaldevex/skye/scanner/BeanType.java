/*
 * Holds what is recorded about one bean class: the class itself, a name, and a scope that starts
 * as SINGLETON unless set; plain getters and setters with no checks.
 */
package org.jaldevex.skye.scanner;

import org.jaldevex.skye.annotation.ScopeType;

public class BeanType {
	private Class<?> clazz;
	private String nickName;
	private ScopeType scope = ScopeType.SINGLETON;
	
	public Class<?> getClazz() {
		return clazz;
	}
	
	public void setClazz(Class<?> clazz) {
		this.clazz = clazz;
	}
	
	public String getNickName() {
		return nickName;
	}
	
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
	public ScopeType getScope() {
		return scope;
	}
	
	public void setScope(ScopeType scope) {
		this.scope = scope;
	}
}
