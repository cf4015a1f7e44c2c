package app.dbmanager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
* Descripcion: Maneja una conexion JDBC a la base de datos y su statement.
* 
*/
public class DbConnection {
	private String driverName = new String(decode(""));
	private String url = new String(decode(""));
	private String user = new String(decode(""));
	private String password = new String("");
	private String urlSuffix = decode("");
	private Connection connection;
	private Connection altConnection;
	public Statement statement;
	
	
	
	/**
	* Construye una instancia de <code>DbConnection</code> utilizando
	* como extension para la url de conexion el valor especificado en
	* el parametro 'suffix'. AppConfig.setDataDir() debe haberse llamado
	* previamente para que el valor de dataDir tenga el valor
	* correcto.
	* 
	* @param suffix
	*            Sufijo para anexar a dataDir y terminar de
	*            conformar el url de conexion a la base de datos.
	* 
	*/
	public DbConnection(String suffix){
		url += AppConfig.getDataDir() + suffix;
	}
	
	
	public DbConnection(){
		url += AppConfig.getDataDir() + decode("");
	}
	
	public DbConnection(boolean uc){
		if(uc) url += urlSuffix;
	}
	
	
	/**
	* Establece una conexion con la base de datos utilizando
	* los parametros de conexion propios para la base de datos,
	* es decir Driver, url de conexion, nombre de usuario y contraseña.
	* 
	* @return boolean indicador de exito.
	*/
	public boolean connect(){
		try {
            Class.forName(driverName).newInstance();
            connection = DriverManager.getConnection(url, user, password);
            statement = connection.createStatement();
           	return true;
		}catch (ClassNotFoundException ex){
			System.out.println(decode("") + ex.getMessage());
			return false;
		}catch (SQLException ex) {
			System.out.println(decode("") + url);
			return false;
		}catch (IllegalAccessException ex) {
			System.out.println(decode(""));
			return false;
        }catch (InstantiationException ex) {
			System.out.println(decode(""));
            return false;
        }
	}
	
	
	
	/**
	 * Abre una conexion a la base de datos especificada por el parametro srvName.
	 * @param srvName nombre del server cuyo puerto se busca en AppConfig.
	 * @return boolean indicador de exito.
	 */
	public boolean connectTo(String srvName){
		try{
			// Carga el driver de la base de datos.
			Class.forName(driverName);
			// Obtiene String de conexion y conecta a DB remota.
			url = new String(decode(""));
			url += this.urlSuffix + "" + AppConfig.lookupPort(srvName);
			
			if(AppConfig.isDebug()){
				System.out.println(decode("")+url);
				System.out.println(decode("")+this.user);
				System.out.println(decode("")+"****");
			}
			                                            
            altConnection = DriverManager.getConnection( url, this.user, this.password);
			// Obtiene statement para enviar comandos a DB.
			statement = altConnection.createStatement();
			return true;
		}catch (SQLException ex) {
			if(AppConfig.isDebug()){
				System.out.println(decode("") +url);
				ex.printStackTrace();
			}
			return false;
		}catch (Exception ex) {
			if(AppConfig.isDebug()){
				System.out.println(decode("")+url);
				ex.printStackTrace();
			}
			return false;
		}
	}
	
	
	
	
	
	/**
	* Cierra el statement y la conexion a la base de datos para liberar 
	* los recursos necesarios.
	* 
	* @return boolean indicador de exito.
	*/
	public boolean close(){
		try{
			Connection owner = statement.getConnection();
			keepAlive();
			statement.close();
			owner.close();
			return true;
		}catch (SQLException ex){
			System.out.println(decode(""));
			return false;
		}
	}
	
	/**
	 * Cierra el statement y la conexion y elimina el server indicado de la tabla
	 * de servidores en cache de AppConfig.
	 * @param alias nombre del server.
	 * @return boolean indicador de exito.
	 */
	public boolean closeAndForget(String alias){
		try{
			if(AppConfig.serverCache.containsKey(alias))
				AppConfig.serverCache.remove(alias);
			
			Connection owner = statement.getConnection();
			statement.close();
			owner.close();
			return true;
		}catch (SQLException ex){
			System.out.println(decode(""));
			return false;
		}
	}
	
	/**
	* Envia un query a la base de datos.
	*/
	private void keepAlive(){
		try{
			statement.executeQuery(decode(""));
		}catch (SQLException ex){
			System.out.println(decode(""));
			ex.printStackTrace();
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
				case 0: key = 83; break;
				case 1: key = 99; break;
				case 2: key = 104; break;
				case 3: key = 82; break;
				default: key = 67; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars);
	}
	
}
