package app.dialogs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import app.dbmanager.AppConfig;
import app.dbmanager.DbConnection;
import app.dbmanager.DbSession;

public class RecentFiles
{
     public Vector          items;
     String         tableSuffix = new String("");
     private static DbSession   database = null;
     private static DbConnection session = null;

     public RecentFiles(int itemLimit)
     {
      if ( database==null)
        {
         AppConfig.setDataDir(DialogUtil.dataDir());
         database = new DbSession(unmaskText(""));
         session  = database.activeConnection;
        }
      items = new Vector();
      tableSuffix = new Integer(itemLimit).toString();
      reload();
     }
    public void reload()
    {
        int i  = 0;
        int ni = 0;
        int nj = 0;
        ResultSet r = null;
        try
          {
           session.statement.execute(
           unmaskText("")+tableSuffix);
           r = session.statement.getResultSet();
           while (r.next())
           {
            nj++;
            ItemInfo item = new ItemInfo();
                 item.name  = r.getString(unmaskText("")).toUpperCase();
                 item.path  = r.getString(unmaskText("")).toUpperCase();
                 item.notes = r.getString(unmaskText("")).toUpperCase();
                 item.rank  = new Integer(r.getString(unmaskText("")));
              items.add(item);
           }
           r.close();
          }
         catch (SQLException exc1){ int i1 = exc1.getErrorCode(); }

        try {
            session.statement.execute(
            unmaskText("")
                             +tableSuffix);
            r = session.statement.getResultSet();
            while (r.next())
            {
               nj++;
               ItemInfo item1 = new ItemInfo();
                       item1.name  = r.getString(unmaskText("")).toUpperCase();
                       item1.path  = r.getString(unmaskText("")).toUpperCase();
                       item1.notes = r.getString(unmaskText("")).toUpperCase();
                       item1.rank  = new Integer(r.getString(unmaskText("")));
                       items.add(item1);
            }
            r.close();
        }
        catch (SQLException exc2){ int i2 = exc2.getErrorCode(); }
     }

    public void recordSelection(String value)
    {
        int           i   = 0;
        String s   = value.toUpperCase();
        try {
            session.statement.executeUpdate(
            unmaskText("")
                +tableSuffix);
            PreparedStatement update = session.statement.getConnection().prepareStatement(
                                unmaskText("")
                               +"?"
                               +unmaskText("")
                               +tableSuffix);
            update.setString(1, s);
            update.executeUpdate();
            session.statement.execute(
            unmaskText(""));}
        catch (SQLException e3){ System.out.println(unmaskText("")); }
    }

    public void removeByName(String rmvName)
    {
        String u = rmvName.toUpperCase();
        try {
            PreparedStatement delete = session.statement.getConnection().prepareStatement(
            unmaskText("")
                      +"?"
                      +unmaskText("")
                      +tableSuffix);
            delete.setString(1, u);
            delete.execute();
            removeFromList(u,1);
        }
        catch (SQLException e2){ System.out.println(unmaskText("")); }
    }


    public int addEntry(ItemInfo entry)
    {
      try {
            entry.name = entry.name.toUpperCase();
            entry.path = entry.path.toUpperCase();
            PreparedStatement select = session.statement.getConnection().prepareStatement(
                    unmaskText("")
                    +"?"
                    +unmaskText("")
                    +tableSuffix);
            select.setString(1, entry.name);
            ResultSet r = select.executeQuery();

            if (r.next())
                return 1;
             PreparedStatement insert = session.statement.getConnection().prepareStatement(
                   unmaskText("")
                   + tableSuffix
                   +unmaskText("")
                   +"?"
                   +unmaskText("")
                   +"?"
                   +unmaskText("")
                   +"?"
                   +unmaskText(""));
             insert.setString(1, entry.name);
             insert.setString(2, entry.path);
             insert.setString(3, entry.notes);
             insert.execute();
       }
      catch (SQLException e1)
      {
          System.out.println(unmaskText("")+e1.getMessage());
          return 2;
      }
      return -1;
    }

    public void updateField(String filePath,String value)
    {
        try {
                  String s = filePath.toUpperCase();
                  PreparedStatement update = session.statement.getConnection().prepareStatement(
                           unmaskText("")
                          +"?"
                          +unmaskText("")
                          +"?"
                          +unmaskText("")
                          +tableSuffix);
                  update.setString(1, value);
                  update.setString(2, s);
                  update.execute();}
        catch (SQLException e1){ System.out.println(unmaskText("")); }
     }

    public boolean restoreFromFile()
    {
     String path = new String();
     new String();
     FileInputStream   stream = null;
     ObjectInputStream s      = null;
     File              source = null;
     try {
          source = new File(System.getProperty(unmaskText("")) +unmaskText(""));
          if (source.exists()==true)
           {
            stream = new FileInputStream(source);
            s = new ObjectInputStream(stream);
            path = (String)s.readObject();
            path = (String)s.readObject();
            path = (String)s.readObject();
            s.close();
            stream.close();
          }
     }
         catch (IOException e1)
          { System.out.println(e1.getMessage()); }
         catch (ClassNotFoundException e2) { }
        if (path.length()==0) return false;
        path = path.toUpperCase();
        File dir = new File(path);
        boolean suc = dir.mkdirs();
        if (dir.exists()==true)
         {
            String n = path.substring( path.lastIndexOf("")+1,path.length());
            ItemInfo item = new ItemInfo();
                    item.name = n;
                    item.rank = 1;
                    item.path = path;
                    item.notes = "";
                    items.addElement(item);
                    addEntry(item);
                    suc = true;
         }
     return suc;
   }
    public void syncWithDatabase()
    {
        String  s = "";
        int        j1 = 0;
        int        j2 = 0;
                ItemInfo   item = new ItemInfo();
                purgeMissing(session);
    }

    // Drops stored entries whose folder no longer exists on disk.
    private void purgeMissing(DbConnection session)
    {
        String s = "";
        int        i = 0;
        int        j = 0;
        String s1 = "";
        Vector v = new Vector();
        try
         {
             session.statement.execute(unmaskText("")+tableSuffix);
             ResultSet r = session.statement.getResultSet();
            while (r.next())
            {
                s1 = r.getObject(unmaskText("")).toString().toUpperCase();
                boolean e = new File(s1).exists();
                if (e==false) {
                v.addElement(s1);
                removeFromList(s1,0);
                }
             }
             while (v.size()>0)
              {
                  s1 = (String)v.get(0);
                  PreparedStatement delete = session.statement.getConnection().prepareStatement(
                            unmaskText("")+"?"
                             +unmaskText("")+tableSuffix);
                  delete.setString(1, s1);
                  delete.execute();
                  v.remove(0);
              }
         }
        catch (SQLException e6)
         { System.out.println(e6.getMessage()); }
    }

    // key 0 matches on path, key 1 matches on name.
    private void removeFromList(String path, int key)
    {

     ItemInfo item = new ItemInfo();
             int      p    = 0;
             boolean  cond = false;
             String s = path.toUpperCase();
             if (items.size()==0) return;
             item = (ItemInfo)items.get(p);
             if (key==0)
                 cond = s.equals(item.path);
             else
                 if (key==1) cond = s.equals(item.name);
             while (p<items.size() && cond==false)
             {
                 p++;
                 if (p>=items.size()) break;
                 item = (ItemInfo)items.get(p);
                 if (key==0)
                      cond = s.equals(item.path);
                 else
                 if (key==1)
                     cond = s.equals(item.name);
             }
             if (cond==true)
             {
                 items.remove(item);
                 p = 0;
             }
    }

    private void executeStatementQuietly()
     {
            try
           {
            session.statement.execute(unmaskText(""));
           }
          catch (SQLException exc3){ }
      }
    private void executeOtherStatementQuietly()
      {
          try {
          session.statement.execute(unmaskText(""));
          }
         catch (SQLException exc4){ }
     }

    // Decodes a masked string literal.
    private static final String unmaskText(String initialvalue)
    {
        char  ch;
        char[]  gt = initialvalue.toCharArray();        for (int i = 0, max = gt.length; i < max; ++i)
        {
            ch = gt[i];
            switch (i % 5)
            {
                case 0: ch ^= '\u0017';  break;
                case 1: ch ^= '\u0005';  break;
                case 2: ch ^= 'Q';  break;
                case 3: ch ^= '\u0011';  break;
                default:    ch ^= '|';  break;
            }
            gt[i] = ch;
        }
        initialvalue = new String(gt);
        return initialvalue;
    }
}
