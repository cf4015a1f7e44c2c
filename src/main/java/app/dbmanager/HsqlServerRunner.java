/*
 * Starts an HSQLDB network server from a parameter array that DbSession builds and runs on a
 * thread of its own. The constructor copies the array into a new one. run then reads the port from
 * index 1 and the database path from index 3, starts the server and records whether it reached the
 * online state.
 */
package app.dbmanager;

import org.hsqldb.Server;
import org.hsqldb.server.ServerConstants;

public class HsqlServerRunner implements Runnable {	
	private  String[] args;
	private  AppConfig config = new AppConfig();

	public HsqlServerRunner(String[] arguments)
	{
		copyArgs(arguments);
	}
	
	
	public void run(){	
	   Server serverInstance = new Server();
	   // args must hold at least four entries, and index 1 must parse as an integer, or this
	   // throws before the server starts.
	   serverInstance.setPort(Integer.parseInt(args[1]));
	   serverInstance.setDatabasePath(0, args[3]);
	   serverInstance.setDatabaseName(0, "");
	   serverInstance.start();
	   config.connected = serverInstance.getState() == ServerConstants.SERVER_STATE_ONLINE;
	   if(AppConfig.isDebug())System.out.println(decode("")+ config.connected);
	}
	
	private void copyArgs(String[] source){
		args = new String[source.length];
		for(int i = 0; i < source.length; i++){
			args[i] = source[i];
			if(AppConfig.isDebug())System.out.println(decode("")+i+decode("")+args[i]);
		}
	}
	
	/**
	 * Descifra una cadena aplicando XOR con una clave ciclica de cinco valores.
	 */
	private static String decode(String text){
		char[] chars = text.toCharArray();
		for(int i = 0; i < chars.length; i++){
			int key;
			switch(i % 5){
				case 0: key = 97; break;
				case 1: key = 16; break;
				case 2: key = 27; break;
				case 3: key = 69; break;
				default: key = 20; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars);
	}
}
