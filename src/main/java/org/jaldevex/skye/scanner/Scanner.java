/*
 * Finds classes under the given packages in the classpath root directory and records them for a
 * Context. scan loads each top-level class file in a package and its subdirectories, then sorts
 * them: interfaces get an entry in the interface map, and every other class becomes a bean type
 * keyed by nickname and is added to the sets of the interfaces it directly implements. getContext
 * hands these same maps to the Context, so call it after scan.
 */
package org.jaldevex.skye.scanner;

import java.io.File;
import java.io.FilenameFilter;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.jaldevex.skye.annotation.Scope;
import org.jaldevex.skye.annotation.Service;
import org.jaldevex.skye.context.Context;
import org.jaldevex.skye.logger.Logger;
import org.jaldevex.skye.logger.LoggerFactory;

public class Scanner {
	private FilenameFilter javaClassFilter;
	private final String CLASS_FILE_SUFFIX = ".class";
	private Logger logger = LoggerFactory.getLogger(getClass());
	
	private Set<Class<?>> classes = new HashSet<>();
	private Map<String, BeanType> beanTypes = new HashMap<>();
	private Map<String, Set<String>> inters = new HashMap<>();
	private Context context = new Context();
	
	public Scanner() {
		javaClassFilter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// Accepts directories so they can be recursed into, and skips names containing
				// "$", so nested and anonymous class files are never loaded.
				return new File(dir, name).isDirectory() || !name.contains("$");
			}
		};
	}
	
	public Context getContext() {
		context.setBeanTypes(beanTypes);
		context.setInters(inters);
		return context;
	}

	/**
	 * The classpath root as a file path, e.g. "/home/u/my app/classes" with "%20" decoded, or on
	 * Windows "C:\app\classes"; a URL that is no valid URI keeps its path as it stands.
	 */
	private String getBasePath(){
		URL url = getClass().getResource("/");
		try {
			return new File(url.toURI()).getPath();
		} catch (URISyntaxException e) {
			return url.getPath();
		}
	}
	
	public void scan(Set<String> packages) throws ClassNotFoundException{
		getClasses(packages);
		parseClasses();
	}
	
	private void getClasses(Set<String> packages) throws ClassNotFoundException{
		for(String pack : packages){
			logger.info("scan " + pack);
			String basePath = getBasePath();
			String path = pack.replace(".", "/");
			File dir = new File(basePath, path);
			if(dir.isDirectory()){
				File[] fs = dir.listFiles(javaClassFilter);
				Set<String> subPackages = new HashSet<>();
				for(File f : fs){
					if(f.isFile()){
						if(f.getAbsolutePath().endsWith(CLASS_FILE_SUFFIX)){
							String className = pack + "." + f.getName();
							// Example: package "a.b" and file "Foo.class" give "a.b.Foo" after
							// cutting at the last dot.
							className = className.substring(0, className.lastIndexOf("."));
							// Class.forName loads and initialises the class, so static
							// initialisers run during the scan, and one failure aborts the whole
							// scan.
							classes.add(Class.forName(className));
						}
					}else if(f.isDirectory()){
						subPackages.add(pack + "." + f.getName());
					}
				}
				if(!subPackages.isEmpty()){
					// Subdirectories are scanned as packages after this level's files, recursing
					// to any depth.
					getClasses(subPackages);
				}
			}else{
				System.out.println(pack + " is not directory");
			}
		}
	}
	
	private void parseClasses(){
		for(Class<?> clazz : classes){
			if(clazz.isInterface()){
				parseInter(clazz);
			}else{
				// Every concrete class found becomes a bean type, with or without @Service, and
				// its interfaces record it under that bean type's nickname.
				parseInterImpl(clazz, parseBeanType(clazz));
			}
		}
	}

	private String parseBeanType(Class<?> clazz){
		BeanType beanType = new BeanType();
		beanType.setClazz(clazz);
		Service service = clazz.getAnnotation(Service.class);
		// Without @Service or with an empty value, the nickname is the simple name, e.g.
		// com.x.UserDaoImpl becomes "UserDaoImpl".
		if(service==null // not set Service nickName
				|| service.value().equals("")){//Service has no value
			beanType.setNickName(clazz.getSimpleName());
		}else{// set nickName
			beanType.setNickName(service.value());
		}
		Scope scope = clazz.getAnnotation(Scope.class);
		if(scope != null){
			beanType.setScope(scope.value());
		}
		// A later class with the same nickname replaces the earlier entry, so simple names need to
		// be unique across the scanned packages.
		beanTypes.put(beanType.getNickName(), beanType);
		return beanType.getNickName();
	}
	
	private void parseInter(Class<?> clazz){
		if(!clazz.isInterface()){
			return;
		}
		String simpleName = clazz.getSimpleName();
		// Keeps an existing set, since an implementing class may have created the entry first.
		if(!inters.containsKey(simpleName)){
			inters.put(simpleName, new HashSet<String>());
		}
	}
	
	private void parseInterImpl(Class<?> clazz, String nickName){
		if(clazz.isInterface()){
			return;
		}
		Class<?>[] interfaces = clazz.getInterfaces();
		// getInterfaces lists only interfaces declared directly on this class, not ones inherited
		// through superclasses or superinterfaces.
		for(Class<?> inter : interfaces){
			if(inters.containsKey(inter.getSimpleName())){
				Set<String> set = inters.get(inter.getSimpleName());
				set.add(nickName);
			}else{
				Set<String> set = new HashSet<>();
				set.add(nickName);
				inters.put(inter.getSimpleName(), set);
			}
		}
	}
	
}
