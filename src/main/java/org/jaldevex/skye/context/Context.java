/*
 * Builds beans on demand from the bean types and interface map a Scanner supplies, so both setters
 * must be called before getBean. A lookup name is first mapped through the interface table to its
 * sole implementation, then served from the cache or created by reflection. Creation runs the
 * no-argument constructor, then, from the topmost superclass down, injects @Autowired fields
 * through recursive getBean calls and runs one @PostConstruct method.
 */
package org.jaldevex.skye.context;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.jaldevex.skye.annotation.Autowired;
import org.jaldevex.skye.annotation.Qualifier;
import org.jaldevex.skye.annotation.ScopeType;
import org.jaldevex.skye.exception.BeanCreationException;
import org.jaldevex.skye.scanner.BeanType;

public class Context {
	
	private Map<String, BeanType> beanTypes;
	/**
	 * Maps an interface's simple name to the nicknames of its implementing classes; an interface
	 * with no implementations maps to an empty set.
	 */
	private Map<String, Set<String>> inters;
	private Map<String, Object> beans = new HashMap<>();
	
	public void setBeanTypes(Map<String, BeanType> beanTypes) {
		this.beanTypes = beanTypes;
	}

	public void setInters(Map<String, Set<String>> inters) {
		this.inters = inters;
	}

	public <T> T getBean(String clazzName) throws BeanCreationException {
		
		// Example: interface UserDao implemented only by UserDaoImpl maps to {"UserDaoImpl"}, so
		// the lookup continues as "UserDaoImpl"; zero or several implementations throw.
		if(inters.containsKey(clazzName)){
			Set<String> set = inters.get(clazzName);
			if(set.size() != 1){
				throw new BeanCreationException(clazzName + " creation fail");
			}else{
				clazzName = (String)set.toArray()[0];
			}
		}
		
		if(beans.containsKey(clazzName)){
			return (T) beans.get(clazzName);
		}
		
		BeanType type = beanTypes.get(clazzName);
		
		if(type != null){
			try {
				Object object = type.getClazz().newInstance();
				objectInit(type.getClazz(), object);
				// The instance is cached only after injection and initialisation finish, and
				// PROTOTYPE beans never are.
				if(!type.getScope().equals(ScopeType.PROTOTYPE)){
					beans.put(clazzName, object);
				}
				return (T) object;
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			// Reflection failures are printed, then thrown on, so a required field never gets null.
			throw new BeanCreationException(clazzName + " creation fail");
		}else{
			throw new BeanCreationException(clazzName + " undefined");
		}
	}

	private void objectInit(Class<?> clazz, Object object) throws IllegalArgumentException, IllegalAccessException,
			BeanCreationException, InvocationTargetException {
		// This is true only for Object itself, which ends the walk up the superclass chain.
		if(clazz.isAssignableFrom(Object.class)){
			return;
		}
		// Recursing first means superclass fields are wired and its init method runs before the
		// subclass's.
		objectInit(clazz.getSuperclass(), object);
		autowire(clazz, object);
		postConstruct(clazz, object);
	}

	private void autowire(Class<?> clazz, Object object)
			throws IllegalArgumentException, IllegalAccessException, BeanCreationException {
		Field[] fields = clazz.getDeclaredFields();
		for(Field field : fields){
			Autowired autowired = field.getAnnotation(Autowired.class);
			if(autowired != null){
				Qualifier qualifier = field.getAnnotation(Qualifier.class);
				Object bean = null;
				try {
					if(qualifier != null){
						bean = getBean(qualifier.value());
					}else{
						// Without @Qualifier, the simple name of the field's type is the key,
						// matching either a nickname or an interface name.
						bean = getBean(field.getType().getSimpleName());
					}
				} catch (BeanCreationException e) {
					if(autowired.required()){
						throw e;
					}
				}
				field.setAccessible(true);
				field.set(object, bean);
			}
		}
	}

	private void postConstruct(Class<?> clazz, Object object) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		Method[] methods = clazz.getDeclaredMethods();
		for(Method method : methods){
			PostConstruct post = method.getAnnotation(PostConstruct.class);
			if(post != null){
				method.setAccessible(true);
				method.invoke(object);
				// Only the first annotated method found per class runs, and getDeclaredMethods
				// returns methods in no fixed order.
				break;
			}
		}
	}
}
