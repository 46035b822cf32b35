/*
 * Prints messages prefixed with the current time and the caller's source location: info and debug
 * go to standard output, error to standard error. debug prints only while LoggerFactory's shared
 * level is DEBUG. The location comes from a stack trace that getLine captures.
 */
package org.jaldevex.skye.logger;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Logger {
	private String clazz;
	private Object nullObject;
	
	public Logger(String clazz) {
		this.clazz = clazz + ".java";
	}
	
	private String time(){
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
	
	private String getLine(){
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// nullObject is always null, so this raises an exception whose stack trace reveals the caller
		try{
			nullObject.getClass();
		}catch(Exception e){
			PrintWriter pw = new PrintWriter(bos);
			e.printStackTrace(pw);
			pw.close();
		}
		ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
		BufferedReader br = new BufferedReader(new InputStreamReader(bis));
		try {
			// Skips the message line and the frames of getLine, format and the public method,
			// leaving the caller's frame, e.g. "at a.Foo.run(Foo.java:12)".
			for(int i = 0; i < 4; i++){
				br.readLine();
			}
			String msg = br.readLine();
			if(msg == null){
				return clazz;
			}
			// Captures the text in parentheses, e.g. "Foo.java:12"; no match or a frame inside
			// Logger falls back to the class name plus ".java".
			Matcher matcher = Pattern.compile("\\((.+?)\\)").matcher(msg);
			if(matcher.find()){
				String line = matcher.group(1);
				if(line.contains("Logger")){//inner call
					return clazz;
				}else{
					return line;
				}
			}else{
				return clazz;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return clazz;
	}
	
	private String format(String msg){
		return "[" + time() + " " + getLine() + "] " + msg;
	}
	
	public void info(String msg){
		System.out.println(format(msg));
	}
	
	public void error(String msg){
		System.err.println(format(msg));
	}
	
	public void debug(String msg){
		if(LoggerFactory.level.equals(LoggerLevel.DEBUG)){
			System.out.println(format(msg));
		}
	}
}
