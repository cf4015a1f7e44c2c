package app.dbmanager;

/**
 * Descripcion: Sesion con un servidor hsqldb local y sus conexiones.
 *
 */
public class DbSession {
	public static DbConnection defaultConnection = null;
	public static DbConnection standbyConnection = null;
	public static DbConnection spareConnection = null;
	public DbConnection activeConnection = null;
	private String serverUrl = "";
	private static String dbName = "";
	private int port = 0;
	private Thread serverThread = null;

	private AppConfig config = new AppConfig();

	public DbSession(){
	}



	public DbSession(String dbName2){
		DbSession.dbName = dbName2;
		serverUrl = "";
		serverUrl = AppConfig.getDataDir()  + DbSession.dbName;

		if(AppConfig.isDebug()) 
			System.out.println(decode(""));

		if(!AppConfig.isRegistered(dbName2)){ 										// Si database no esta registrada en la tabla de cache
			if(AppConfig.isDebug()) System.out.println(decode(""));
			AppConfig.registerServer(dbName2);												// Registra server en la tabla de cache
			if(AppConfig.isDebug()) System.out.println(decode("")+dbName2);
			port = AppConfig.lookupPort(dbName2);											// Averigua puerto asignado
			if(AppConfig.isDebug()) System.out.println(decode("")+port);		// activa nuevo server de DB.

			String[] param = new String[10];
			param[0] = decode("");
			param[1] = new Integer(port).toString();
			param[2] = decode("");
			param[3] = serverUrl;
			param[4] = decode("");
			param[5] = decode("");
			param[6] = decode("");
			param[7] = decode("");
			param[8] = decode("");
			param[9] = decode("");

			HsqlServerRunner server = new HsqlServerRunner(param);
			if(AppConfig.isDebug()) System.out.println(decode("")+server);
			AppConfig.pause();
			if(AppConfig.isDebug()) System.out.println(decode(""));
			if(!this.config.connected){
				return;
			}else{
				serverThread = new Thread(server, decode(""));
				serverThread.start();
			}
		}
		connectWithRetry(DbSession.dbName);
	}




	/**
	 * Crea y conecta la <code>DbConnection</code> por defecto.
	 * 
	 */
	public static void connectDefault(){
		defaultConnection = new DbConnection();
		if(!defaultConnection.connect())
			defaultConnection = null;
	}



	/**
	 * Crea y conecta una <code>DbConnection</code> con el sufijo indicado;
	 * regresa null si no se pudo conectar.
	 * 
	 */
	public static DbConnection connect(String urlSuffix){
		DbConnection conn = new DbConnection (urlSuffix);
		if(!conn.connect())
			conn = null;
		return conn;
	}

	public void connectWithRetry(String url){
		int retries = 0;
		boolean connected = false;
		activeConnection = new DbConnection(true);

		connected = activeConnection.connectTo(url);

		while(retries <= 15 & connected != true){
			AppConfig.pause();
			connected = activeConnection.connectTo(url);
			retries++;
		}
		if(connected == true){
			if(AppConfig.isDebug()) System.out.println(decode(""));
		}else{
			if(AppConfig.isDebug()) System.out.println(decode(""));
			activeConnection = null;
		}
	}




	public static void connectStandby(){
		standbyConnection = new DbConnection(decode(""));
		if(!standbyConnection.connect())
			standbyConnection = null;
	}


	public static void connectSpare(){
		spareConnection = new DbConnection(decode(""));
		if(!spareConnection.connect())
			spareConnection = null;
	}

	/**
	 * Descifra una cadena aplicando XOR con una clave ciclica de cinco valores.
	 */
	private static String decode(String text){
		char[] chars = text.toCharArray();
		for(int i = 0; i < chars.length; i++){
			int key;
			switch(i % 5){
				case 0: key = 56; break;
				case 1: key = 117; break;
				case 2: key = 81; break;
				case 3: key = 18; break;
				default: key = 89; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars);
	}

}
