/*
 * Swing window whose five buttons start two local database sessions, run a query on each and exit.
 * Each listener class calls one onX handler, which leads into startSession, runQuery or shutdown.
 * startSession points AppConfig at the data directory, which reloads the port table, before a
 * DbSession starts or reuses a server and connects. runQuery uses that session's activeConnection,
 * so a query button only prints an error until its session has connected.
 */
package app.dbmanager;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;

public class MainFrame extends JFrame
{
	JButton firstButton = new JButton();
	JButton secondButton = new JButton();
	JButton thirdButton = new JButton();
	private DbSession sesionA = null;
	private DbSession sesionB = null;
	private DbSession sesionC = null;
	private DbSession sesionD = null;
	JButton fourthButton = new JButton();
	JButton fifthButton = new JButton();

	public MainFrame()
	{
		try
		{
			// The layout sets the frame size, so it must run before the centering below reads
			// getSize. An exception here is printed and construction goes on.
			buildLayout();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// center in the screen
		Dimension frameSize = this.getSize();
		this.getLocation();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// With a 1280x800 screen and the 179x206 frame, this places the corner at (550, 297).
		setLocation( ((int)screenSize.getWidth() - frameSize.width) / 2,
		             ((int)screenSize.getHeight() - frameSize.height) / 2);
	}

	void onFirstButton(ActionEvent e)
	{
		startSession(1, decode(""));
	}

	void onSecondButton(ActionEvent e)
	{
		startSession(2, decode(""));
	}

	void onThirdButton(ActionEvent e)
	{
		runQuery(1);
	}

	void onFourthButton(ActionEvent e)
	{
		runQuery(2);
	}

	void onFifthButton(ActionEvent e)
	{
		shutdown();
	}

	public static void main(String[] args)
	{
		new MainFrame().show() ;

	}


	/**
	 * Buttons use absolute positions. Ordered by y, they stack as first (start session 1), fourth
	 * (start session 2), second (query 1), fifth (query 2) and third (exit), matching the listener
	 * each one gets.
	 */
	private void buildLayout() throws Exception
	{
		this.getContentPane().setLayout( null );
		this.setSize(new Dimension(179, 206));
		this.setResizable(false);
		firstButton.setBounds(new Rectangle(22, 21, 131, 27));
		firstButton.setToolTipText(decode(""));
		firstButton.setText(decode(""));
		firstButton.addActionListener(new FirstActionListener(this) );
		secondButton.setBounds(new Rectangle(22, 81, 131, 27));
		secondButton.setText(decode(""));
		secondButton.addActionListener(new SecondActionListener(this) );
		thirdButton.setBounds(new Rectangle(22, 141, 131, 27));
		thirdButton.setText(decode(""));
		thirdButton.addActionListener(new ThirdActionListener(this) );
		fourthButton.addActionListener(new FourthActionListener(this) );
		fourthButton.setText(decode(""));
		fourthButton.setToolTipText(decode(""));
		fourthButton.setBounds(new Rectangle(22, 51, 131, 27));
		fifthButton.addActionListener(new FifthActionListener(this) );
		fifthButton.setText(decode(""));
		fifthButton.setBounds(new Rectangle(22, 111, 131, 27));
		this.getContentPane().add(firstButton, null);
		this.getContentPane().add(secondButton, null);
		this.getContentPane().add(fourthButton, null);
		this.getContentPane().add(thirdButton, null);
		this.getContentPane().add(fifthButton, null);
	}
	
	/**
	* Arranca una sesion con la base de datos especificando
	* ya sea	la sesion 'a' si at=1 y la sesion 'b' si at=2.
	* 
	* @param at sesion que puede tomar el valor de 1 y 2 para arrancar sesion.
	* @param bd String que indica el nombre de la base de datos.
	*/
	private void startSession(int at, String bd){
		AppConfig.setDataDir(decode(""));
		if(at == 1){
			// A session is built only on the first press for its slot; later presses leave it as
			// it is. Values other than 1 or 2 only reset the data directory.
			if(sesionA == null)
				sesionA = new DbSession(bd);
		}else if(at == 2){
			if(sesionB == null)
				sesionB = new DbSession(bd);
		}
	}
	
	
	/**
	 * Ejecuta un query en la sesion indicada e imprime una linea por cada fila.
	 * @param	at sesion 1 o 2.
	 *
	 */
	private void runQuery(int at){
		String query = "";
		switch(at){
			case 1:
				query = decode("");
				try {
					sesionA.activeConnection.statement.executeQuery(query);
					// getResultSet returns the result of the executeQuery just run on the same
					// statement. Each row prints the running count, so three rows print counts 1,
					// 2 and 3.
					ResultSet rs = sesionA.activeConnection.statement.getResultSet();
					int rowCount = 0;
					while(rs.next()){
						rowCount++;
						System.out.println(decode("")+rowCount+decode(""));
					}
				}catch(SQLException ex){
					System.out.println(decode(""));
				}catch(NullPointerException e){
					System.out.println(decode(""));
				}
				break;
			case 2:
				query = decode("");
				try {
					sesionB.activeConnection.statement.executeQuery(query);
					ResultSet rs = sesionB.activeConnection.statement.getResultSet();
					int rowCount = 0;
					while(rs.next()){
						rowCount++;
						System.out.println(decode("")+rowCount+decode(""));
					}
				}catch(SQLException ex){
					System.out.println(decode(""));
				}catch(NullPointerException e){
					System.out.println(decode(""));
				}
		}
	}

	/**
	 * Closes only the second session's active connection, if there is one; DbConnection.close
	 * first sends a query through keepAlive. It then disposes the window and ends the JVM with
	 * status 0.
	 */
	private void shutdown(){
		if(sesionB != null){
			if(sesionB.activeConnection != null){
				this.sesionB.activeConnection.close();
			}
		}
		this.dispose();
		System.exit(0);
	}

	/**
	 * Descifra una cadena aplicando XOR con una clave ciclica de cinco valores.
	 */
	private static String decode(String text){
		char[] chars = text.toCharArray();
		for(int i = 0; i < chars.length; i++){
			int key;
			switch(i % 5){
				case 0: key = 17; break;
				case 1: key = 109; break;
				case 2: key = 99; break;
				case 3: key = 20; break;
				default: key = 33; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars);
	}
}
