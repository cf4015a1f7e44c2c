/*
 * Builds a fixed-layout Swing dialog with three buttons and four text fields, and runs JDBC work
 * behind each button. Reset runs two statements on the target database and then copies every row
 * from a second source into it. Clear asks for confirmation before running a batch of statements,
 * and Query turns the four fields into a query whose rows go to a FareCalculator. Each operation
 * loads a driver, opens its own connection through DriverManager, keeps it and its statement in
 * the shared fields, and closes them once its work succeeds. All SQL text, column names, labels
 * and messages pass through decode, which XORs each character with a key chosen by its position.
 */
package miravio;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import app.entry.FareCalculator;
import ui.MessageBox;

/**
 * Modal or modeless dialog whose buttons start the database operations; it keeps no query results
 * between calls.
 */
public class LotteryDialog extends JDialog {
JPanel contentPanel = new JPanel();
JButton resetButton = new JButton();
  /**
   * Shared by onReset, rebuildData, clearData and loadRecords, each of which overwrites it with a
   * fresh connection; queryRecords uses its own local one and only closes this field.
   */
  Connection  connection;
  /**
   * Overwritten the same way as connection by every operation that assigns it.
   */
  Statement   statement;
  JButton queryButton = new JButton();
  JButton clearButton = new JButton();
  JLabel label1 = new JLabel();
  /**
   * field1 to field4 are read, in that order, into the four values that queryRecords splices into
   * its query.
   */
  JTextField field1 = new JTextField();
  JLabel title1 = new JLabel();
  JTextField field2 = new JTextField();
  JLabel title2 = new JLabel();
  JTextField field4 = new JTextField();
  JTextField field3 = new JTextField();
  JLabel label3 = new JLabel();
  
/** Creates the dialog and sizes it to the screen.*/
public LotteryDialog(Frame frame, String title, boolean modal) {
  // Any exception from building the components is printed, and the dialog is still constructed.
  super(frame, title, modal);  
  try {
    initComponents();
    pack();
    Dimension screenSize = getToolkit().getScreenSize();
    // Replaces the size chosen by pack with the full screen size, placed at the top-left corner.
    setBounds(0,0,screenSize.width,screenSize.height);
    validate();
  } // end try.
  catch (Exception e) {
    e.printStackTrace();
  } // end catch.
} // end constructor.

/*--------------------------------------*/
public LotteryDialog() {
// Creates a dialog with no owner, an empty title and no modality.
this(null, "", false);
}

/*------------------------------------*/ 
void initComponents() throws Exception {
  // Both layouts are null, so each setBounds call places its component at absolute pixels inside
  // the 400 by 300 panel.
  contentPanel.setLayout(null);
  getContentPane().setLayout(null);
  contentPanel.setBounds(new Rectangle(0, 0, 400, 300));
  resetButton.setBounds(new Rectangle(12, 240, 102, 37));
  resetButton.setText(decode(""));
  // Each button gets its own adapter object built with this dialog.
  resetButton.addActionListener(new LotteryDialog_resetButton_actionAdapter(this));
  queryButton.setBounds(new Rectangle(145, 240, 102, 37));
  queryButton.setText(decode(""));
  queryButton.addActionListener(new LotteryDialog_queryButton_actionAdapter(this));
  clearButton.setBounds(new Rectangle(277, 240, 102, 37));
  clearButton.setText(decode(""));
  clearButton.addActionListener(new LotteryDialog_clearButton_actionAdapter(this));
  label1.setText(decode(""));
  label1.setBounds(new Rectangle(20, 33, 76, 22));
  field1.setBounds(new Rectangle(111, 33, 96, 23));
  title1.setHorizontalAlignment(SwingConstants.CENTER);
  title1.setText(decode(""));
  title1.setBounds(new Rectangle(114, 9, 92, 17));
  field2.setBounds(new Rectangle(233, 34, 96, 23));
  title2.setBounds(new Rectangle(236, 10, 92, 17));
  title2.setText(decode(""));
  title2.setHorizontalAlignment(SwingConstants.CENTER);
  field4.setBounds(new Rectangle(234, 79, 96, 23));
  field3.setBounds(new Rectangle(112, 78, 96, 23));
  label3.setBounds(new Rectangle(21, 78, 76, 22));
  label3.setText(decode(""));
  getContentPane().add(contentPanel, null);
  contentPanel.add(clearButton, null);
  contentPanel.add(queryButton, null);
  contentPanel.add(resetButton, null);
  contentPanel.add(label1, null);
  contentPanel.add(field1, null);
  contentPanel.add(title1, null);
  contentPanel.add(field2, null);
  contentPanel.add(title2, null);
  contentPanel.add(field4, null);
  contentPanel.add(field3, null);
  contentPanel.add(label3, null);
} // end initComponents method.

/*-------------------------------------*/
   void onReset(ActionEvent e) {
	// The password is used as written, while the driver class, URL and user name come from decode.
	String jdbcDbDriver = new String(decode(""));
	String jdbcDb       = new String(decode(""));
	String jdbcDbUser	= new String(decode(""));
	String jdbcDbPassword = new String("");
         // Open a connection
         try {
        // Loads and instantiates the driver class by name before DriverManager is asked for a
        // connection.
        Class.forName(jdbcDbDriver).newInstance();
        connection = DriverManager.getConnection(jdbcDb,jdbcDbUser,jdbcDbPassword);
	    connection.setAutoCommit(true);
         } // end try.
         catch (ClassNotFoundException e2) {
            // Only an SQLException ends the method here; the other three failures are printed and
            // execution goes on to the next block.
            System.out.println(decode(""));
         } // end catch.
         catch (SQLException e3) {
            System.out.println(decode(""));	  
            return;
         } // end catch.
         catch (IllegalAccessException e4) { 
            System.out.println(decode(""));
         } // end catch.
         catch (InstantiationException e5) {   
            System.out.println(decode(""));
         } // end catch.
         try {
            // Runs two statements and closes the connection, because rebuildData opens its own
            // connection afterwards.
            statement = connection.createStatement();
            statement.execute(decode(""));
            statement.execute(decode(""));
            statement.close();
            connection.close();
         } // end try.
         catch (SQLException e6) {
             System.out.println(decode(""));
         } // end catch.

	// Rebuild the database.
	rebuildData();
} // end onReset method.
/*----------------------------------*/  
void rebuildData() {
 	String jdbcDbDriver = new String(decode(""));
	String jdbcDb       = new String(decode(""));	
	// URL of the source database that rows are read from; the target URL is jdbcDb.
	String odbcDb       = new String(decode(""));	
	String jdbcDbUser	= new String(decode(""));
	String jdbcDbPassword = new String("");
	String sourceDbPassword = new String();  
    // Open a database connection.
    try {
        Class.forName(jdbcDbDriver).newInstance();
        connection = DriverManager.getConnection(jdbcDb,jdbcDbUser,jdbcDbPassword);
	    connection.setAutoCommit(true);
    } // end try.
    catch (ClassNotFoundException e2) {
        System.out.println(decode(""));
    } // end catch.
    catch (SQLException e3) {
        System.out.println(decode(""));	  
        return;
    } // end catch.
    catch (IllegalAccessException e4) { 
        System.out.println(decode(""));
    } // end catch.
    catch (InstantiationException e5) {   
        System.out.println(decode(""));
    } // end catch.
  	
    try {
        statement = connection.createStatement();
	    // The source connection reuses the target's user name and password.
	    Connection oconnection = DriverManager.getConnection(odbcDb,jdbcDbUser,jdbcDbPassword);
     	Statement  sourceStatement = oconnection.createStatement();
	    ResultSet  objectSet;
	    // Read from a second connection and write through the first one.
	    sourceStatement.execute(decode(""));   
        objectSet = sourceStatement.getResultSet();
        String insertString, insertString1;
	    // One target update is built and executed per source row, in the order the result set
	    // returns them.
	    while (objectSet.next()) { 	
	       insertString = new String();
		   // Reads three ints, seven doubles and two ints by column name in a fixed order,
		   // converting each to text; a double such as 2.5 becomes "2.5".
		   insertString += objectSet.getInt(decode("")) + "";
		   insertString += objectSet.getInt(decode(""))  + "";
		   insertString += objectSet.getInt(decode(""))  + "";
		   insertString += objectSet.getDouble(decode(""))  + "";
		   insertString += objectSet.getDouble(decode(""))  + "";
		   insertString += objectSet.getDouble(decode("")) + "";
		   insertString += objectSet.getDouble(decode(""))  + "";
		   insertString += objectSet.getDouble(decode(""))   + "";
		   insertString += objectSet.getDouble(decode(""))   + "";
		   insertString += objectSet.getDouble(decode(""))   + "";
		   insertString += objectSet.getInt(decode(""))    + "";
		   insertString += objectSet.getInt(decode(""));
		   // read the date
		   java.sql.Date uDate = new java.sql.Date((long)0);	
		   // The placeholder Date(0) is replaced by the column value; a SQL NULL gives null, which
		   // string concatenation writes as "null".
		   uDate = objectSet.getDate(decode(""));
		   // The row values and the date are joined between three decoded pieces to form the
		   // update text.
		   insertString1 = decode("") + insertString + decode("") + uDate + decode("");
	       // Autocommit was switched on above, so every row is committed by its own update and
	       // rows already written stay if a later one fails.
	       statement.executeUpdate(insertString1);
	    } // end while.
	    sourceStatement.close();
        statement.close(); 
		oconnection.close(); 
		connection.close();
	} //end try
	catch (SQLException e6) {
	    System.out.println(decode(""));			  
	} // end catch.
} // end rebuildData method.

/*--------------------------------------*/
   void onClear(ActionEvent e) {
   // When clean the datacase, first data confirm the operation.
   // Click confirm to complete clear
    int option = MessageBox.confirm(
                        this, decode(""),
                        decode("") );
	// clearData runs only when the confirm result equals GameState.indexOne; any other answer
	// leaves the data untouched.
	if (option == GameState.indexOne) 
	clearData();
}

/*--------------------------------------*/
   void clearData() {
	String jdbcDbDriver = new String(decode(""));
	String jdbcDb       = new String(decode(""));
	String jdbcDbUser	= new String(decode(""));
	String jdbcDbPassword = new String("");
       // Open a database connection.
        try {
            Class.forName(jdbcDbDriver).newInstance();
            connection = DriverManager.getConnection(jdbcDb,jdbcDbUser,jdbcDbPassword);
		    // With autocommit on, each of the statements below takes effect as soon as it runs.
		    connection.setAutoCommit(true);
        }  // end try.
        catch (ClassNotFoundException e2) {
            System.out.println(decode(""));
        }  // end catch.
        catch (SQLException e3) {
            System.out.println(decode(""));	  
            return;
        }  // end catch.
        catch (IllegalAccessException e4) { 
            System.out.println(decode(""));
        } // end catch.
        catch (InstantiationException e5) {
            System.out.println(decode(""));
        } // end catch.
  	// clean data
    try {
        statement = connection.createStatement();
       	// Five statements run in sequence; an SQLException at any of them skips the rest, and
       	// those already run stay applied.
       	statement.executeUpdate(decode(""));
       	statement.execute(decode(""));
		statement.executeUpdate(decode(""));
     	statement.execute(decode("")); 
	    statement.execute(decode("")); 
        statement.close();
		connection.close();
	} // end try.
    catch (SQLException e6) {
        System.out.println(decode(""));			  
	} // end catch.
   } // end clearData method.

/*---------------------------------------*/   
   public void loadRecords() {

        Connection sourceConnection;
        Statement  sourceStatement;
        ResultSet  data;

		String insertString;           /* Inserted row. */
		java.sql.Date  iDate;
		int rowCount = 0;
		
		try {
			// Unlike the other methods, this only loads the driver class without instantiating it,
			// and connects with a single decoded URL.
			Class.forName(decode(""));
			sourceConnection = DriverManager.getConnection(decode(""));
			sourceStatement = sourceConnection.createStatement();
		}  // end try.
		catch (Exception e2) {
			// Any failure to load the driver or connect ends the method without a message.
			return;
		} // end catch.
		
	    // Return immediately if the query fails.
	    try {
            // Executes the source query once only to check that it succeeds; the result set is
            // fetched but not kept, and the same call runs again below.
            sourceStatement.execute(decode(""));
            sourceStatement.getResultSet();
            }  // end try.
        catch (SQLException e6) {
            return;
        }  // end catch.
    	
		String jdbcDbDriver = new String(decode(""));
		String jdbcDb       = new String(decode(""));	
		String jdbcDbUser	= new String(decode(""));
		String jdbcDbPassword = new String("");
        // open a database connection.
        try {
            Class.forName(jdbcDbDriver).newInstance();
            connection = DriverManager.getConnection(jdbcDb,jdbcDbUser,jdbcDbPassword);
        }  // end try.
        catch (ClassNotFoundException e2) {
            System.out.println(decode(""));
        } // end catch.
        catch (SQLException e3) {
            System.out.println(decode(""));	  
            return;
        } // end catch.
        catch (IllegalAccessException e4) { 
            System.out.println(decode(""));
        } // end catch.
        catch (InstantiationException e5) {   
            System.out.println(decode(""));
        } // end catch.
		    	
	    try {
        // Re-executes the source query so that data holds a fresh result set for the copy loop.
        statement = connection.createStatement();

        sourceStatement.execute(decode("")); 
		data = sourceStatement.getResultSet();
	    } // end try.
	    catch (SQLException e6) {
	        return;
	    } // end catch.

	    try {
        while (data.next()) { 	
            // rowCount counts copied rows but is not returned.
            rowCount++;
            insertString = new String();
            insertString += data.getInt(decode("")) + "";
            insertString += data.getInt(decode(""))  + "";
            int numDraw = data.getInt(decode(""));
            int draw = 0;
            // Map the value 1..7 to its bit flag.
            switch (numDraw) {
                case 1 : draw=1;break;
                case 2 : draw=2;break;
                case 3 : draw=4;break;
                case 4 : draw=8;break;
                case 5 : draw=16;break;
                case 6 : draw=32;break;
                case 7 : draw=64;break;
                default : break;
            } // end switch.      
			insertString += draw + "";
            int numTime = data.getInt(decode(""));
            // Only the value 3 is changed, to 4; every other value passes through as read.
            if (numTime == 3) numTime =4;
	        insertString += numTime + "";
	        insertString += data.getInt(decode(""))  + "";
	        insertString += data.getInt(decode(""))  + "";
	        insertString += data.getInt(decode(""))  + "";
	        insertString += data.getInt(decode(""))  + "";
	        insertString += data.getInt(decode(""))  + "";
	        insertString += data.getInt(decode(""))  + "";
	        insertString += data.getInt(decode(""))  + "";
	        insertString += data.getInt(decode(""))  + "";
	        insertString += data.getInt(decode(""))  + "";
	        insertString += data.getInt(decode(""))  + "";
	        insertString += data.getInt(decode(""))  + "";
	        insertString += data.getInt(decode(""))  + "";
		    // Subtracts 48 from the column, for example 53 gives 5.
		    insertString += (data.getInt(decode("")) - 48) + "";
			// Each of the two doubles is divided by 166.386 before it is written, for example
			// 1663.86 gives roughly 10.
			insertString += new Double(data.getDouble(decode("")) / 166.386).toString()    + "";
			insertString += new Double(data.getDouble(decode("")) / 166.386).toString()    ;
			// find date for recording in database
		    iDate = new java.sql.Date((long)0);
		    iDate = data.getDate(decode(""));
		    insertString = decode("") + insertString + decode("") + iDate + decode("");

            // Each inserted row is followed at once by a decoded statement on the same connection.
            statement.executeUpdate(insertString);
            statement.execute(decode(""));
        } // end while.
        int count =0; 
		
	    // Steps through the rows of a decoded query and tallies them in count.
	    statement.execute(decode("")); 
	    ResultSet count1;		

        count1 = statement.getResultSet();
        while (count1.next()) {
			count++;
		}  // end while.
        statement.close();
        data.close();
        sourceStatement.close();
        sourceConnection.close();
		statement.close();
		connection.close();
	} // end try.
	catch (SQLException e6) {
		System.out.println(decode(""));			  
	} // end catch
} // loadRecords method.

/*---------------------------------------*/   
   public void queryRecords() {

        // These locals hide the fields of the same names, so this method's connection is never
        // stored in the dialog.
        Connection connection;
        Statement  statement;
        ResultSet  data;
		
		String insertString;
        // big holds seven ints and small five doubles, both filled from int columns; the same two
        // arrays are refilled for every row and passed to each save call.
        int[] big = new int[7];        /* New big winning count. */
        double[] small = new double[5];/* New small winning count. */
        int rowCount = 0;
         try {
            Class.forName(decode(""));
            connection = DriverManager.getConnection(decode(""));
            statement = connection.createStatement();
         }  // end try.
        catch (Exception e2) {
            return;
        }  // end catch.
 	
        // Return immediately if the query fails.
        try{
			// Create query message from the inputted value
            String chooseQueryTime = new String(field1.getText().replace("'", "''"));
			String chooseQueryType = new String(field2.getText().replace("'", "''"));
			String chooseStartTime = new String(field3.getText().replace("'", "''"));
			String chooseEndtTime = new String(field4.getText().replace("'", "''"));
			// Defaults for empty fields
			if(chooseQueryTime.length() == 0) chooseQueryTime = decode("");
			if(chooseQueryType.length() == 0) chooseQueryType = decode("");
			if(chooseStartTime.length() == 0) chooseStartTime = "";
			if(chooseEndtTime.length() == 0) chooseEndtTime = decode("");
			// Begin to query
    		statement.execute(new String(decode("")
			        		       + chooseQueryTime
								 + decode("")
			        		       + chooseQueryType
								 + decode("")
			        		       + chooseStartTime
									+ decode("")
			        		       + chooseEndtTime)); 
	    	data = statement.getResultSet();
		} // end try.
        catch (SQLException e6) {
            // A failing query ends the method silently, before any FareCalculator is created.
            return;
         } // end catch.

		// One FareCalculator receives every result row through save; this method keeps no
		// reference to it afterwards.
		FareCalculator sumData = new FareCalculator();
	  // Pass queried data on for display      
	  try {
          while (data.next()) { 
             rowCount++;
             big[0] = data.getInt(decode(""));
             big[1] = data.getInt(decode(""));
             big[2] = data.getInt(decode(""));
             big[3] = data.getInt(decode(""));
             big[4] = data.getInt(decode(""));
             big[5] = data.getInt(decode(""));
             big[6] = data.getInt(decode(""));
             small[0] = data.getInt(decode(""));
             small[1] = data.getInt(decode(""));
             small[2] = data.getInt(decode(""));
             small[3] = data.getInt(decode(""));
             small[4] = data.getInt(decode(""));
             int numDraw = data.getInt(decode(""));
		     int draw = 0;
             // Map the value 1..7 to its bit flag.
             switch (numDraw) {
                case 1 : draw=1;break;
                case 2 : draw=2;break;
                case 3 : draw=4;break;
                case 4 : draw=8;break;
                case 5 : draw=16;break;
                case 6 : draw=32;break;
                case 7 : draw=64;break;
                default : break;
            } // end switch.
	    	insertString = new String();
			int numTime = data.getInt(decode(""));
			// Like loadRecords, changes the value 3 to 4 and leaves any other value as read.
			if (numTime == 3) numTime =4;
            // Passes, in order, the adjusted value, two int columns, the flag, both arrays, two
            // doubles each divided by 166.386, an int reduced by 48, and a date.
            sumData.save(numTime, 
                       data.getInt(decode("")),
			    	   data.getInt(decode("")),
		               draw, 
			    	   big,
	    			   small, 
					   new Double(data.getDouble(decode("")) / 166.386).doubleValue(),
					   new Double(data.getDouble(decode("")) / 166.386).doubleValue(),
					   data.getInt(decode("")) - 48,
					   data.getDate(decode("")));
		  } // end while.
	 	  	
          data.close();
          statement.close();
          connection.close();
          // Also closes a connection left in the shared field by another operation; under JDBC,
          // closing an already closed connection does nothing.
          if (this.connection != null) this.connection.close();
      } // end try.
      catch (SQLException e6) {
            System.out.println(decode(""));			  
      } // end catch.
   } // end queryRecords method.
/*---------------------------------*/
  void onQuery(ActionEvent e) {
	  // Runs the whole query on the event thread, so the dialog does not respond until it returns.
	  queryRecords();
  }
  /**
   * XORs each character with a key picked by its index modulo 5 from 58, 102, 68, 46 and 72; for
   * example code 65 at index 0 becomes 123, and applying the same function again gives back the
   * input because XOR undoes itself.
   */
  private static String decode(String v) {
    char[] data = v.toCharArray();
    for (int i = 0, len = data.length; i < len; ++i) {
      int code = data[i];
      switch (i%5) {
        case 0: code ^= 58; break;
        case 1: code ^= 102; break;
        case 2: code ^= 68; break;
        case 3: code ^= 46; break;
        case 4: code ^= 72; break;
      }
      // The cast keeps the low 16 bits, and the keys are all below 128, so only the lowest seven
      // bits of each character can change.
      data[i] = (char) code;
    }
    return new String(data);
  }
} // End LotteryDialog class.
