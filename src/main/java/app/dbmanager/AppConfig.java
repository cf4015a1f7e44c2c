package app.dbmanager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;

/**
* Descripcion: Configuracion de la aplicacion: directorio de datos,
* tabla de puertos de los servidores de DB y modo debug.
* 
*/
public class AppConfig {
	protected final static int basePort = 9000;
	
	public static final String userName = "";
	public static final String userPassword = "";
	public static final String databaseName = "";
	public static final String logErrorMessage = "";
	public static final String connectedMessage = "";
	public static final String disconnectedMessage = "";
	public static final String sqlSyntaxErrorMessage = "";
	protected static Object[][] portTable = new Object[100][2];  // id de servidor vs puerto
	protected static String dataDir = "";
	protected boolean connected = true;
	protected static Hashtable serverCache;							// Hashtable de server de db en cache.
	private static boolean loaded = true;
	private static boolean debugEnabled = false;

	
	protected static String getDataDir(){
		return dataDir;
	}
	
	/**
	* Registra el nombre del server en la tabla de cache junto con
	* su puerto.
	*/
	protected static void registerServer(String serva){
		if(serverCache == null)
			serverCache = new Hashtable();
		if(AppConfig.isDebug()) System.out.println(decode("")+serva);
		if(!serverCache.containsKey(serva)){
			if(AppConfig.isDebug()) System.out.println(decode("")+serva);
			serverCache.put(serva, new Integer(AppConfig.lookupPort(serva)));
		}
	}
	
	/**
	 *  Para un logical ID de server de DB regresa el puerto en el cual el server
	 *  debe iniciar su ejecución. Usa los datos cargados previamente por
	 *  loadPortTable(); regresa 0 si no lo encuentra.
	 * 
	 * @param serva
	 * 
	 */
	protected static int lookupPort(String serva){
		boolean b = false;
		int	port = 0, i = 0;
		if(loaded){
			for ( ; b == false & i < portTable.length; i++) {
				if(portTable[i][0] != null && serva.equals(portTable[i][0].toString()))
					b = true;
			}
			if(b == true){
				port = new Integer(portTable[i-1][1].toString()).intValue();
			}else{
				port = 0;
			}
		}
		return port;
	}
	
	
	/**
	* @return true si el modo debug esta activo.
	*/
	protected static boolean isDebug(){
		return debugEnabled;
	}
	
	
	protected static void setDebug(boolean debug){
		AppConfig.debugEnabled = debug;
	}
	
	
	/**
	* @return true si el server esta registrado en la tabla de cache.
	*/
	protected static boolean isRegistered(String key){
		boolean status = false;
		if(isDebug())System.out.println(decode("")+serverCache);
		if(serverCache == null)
			serverCache = new Hashtable();
		if(serverCache.containsKey(key)){
			if(isDebug())System.out.println(key+decode(""));
			status = true;
		}
		return status;
	}
	
	public static void setDataDir(String dir){
		dataDir = dir;
		loadPortTable();	
	}

	/**
	* Duerme el thread actual 100 milisegundos.
	*/
	public static void pause(){
		try {
	         Thread.sleep(100);
		}catch(InterruptedException e) {}
	}
	
	
	/**
	 * Carga la tabla de puertos a partir de un archivo del directorio de datos;
	 * cada linea no vacia es un server con puerto basePort + numero de entrada.
	 */
	private static void loadPortTable(){
		File f = new File(dataDir + decode(""));
		Object value = null;
		String serva = "";
		int	i = 0;
		if(f.exists()&f.isFile()){
			if(f.length() == 0)
				loaded = false;
			else{
				try {		
					FileReader fin = new FileReader(f);
					BufferedReader in = new BufferedReader( fin );
		
					while((value = in.readLine()) != null){   				// Lee línea del archivo.
						serva = (String)value; 				 				// Pone la linea en variable String.
						if(serva.trim().equals("")) {							// Si entry de serva esta en blanco, salta a la sig. linea.
							continue;
						}else{
							portTable[i][0] = serva;             			// Guarda nombre de server y su puerto en la tabla
							portTable[i][1] = new Integer(basePort+(i+1));
							i++;
							loaded = true;
						}
					}
					if(portTable.length == 0)
						loaded = false;
				}catch (FileNotFoundException ex){
				}catch(IOException ex){
				}
			}
		}else{
			loaded = false;
		}
		i = 0;
	}
	
	/**
	 * Descifra una cadena aplicando XOR con una clave ciclica de cinco valores.
	 */
	private static String decode(String text){
		char[] chars = text.toCharArray();
		for(int i = 0; i < chars.length; i++){
			int key;
			switch(i % 5){
				case 0: key = 126; break;
				case 1: key = 88; break;
				case 2: key = 119; break;
				case 3: key = 15; break;
				default: key = 75; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars);
	}
	
}
