package app.dialog;

import app.grid.LongSequence;

/**
 * Obtiene las estadísticas para la secuencia seleccionada.
 */
public class FileStats {

  /**
   * Total de registros obtenidos con las sumas de claves / no claves.
   */
  private int total;

  /**
   * Total de páginas mostradas en grids.
   */
  public int pages;

  /**
   * Path y nombre base del fichero secuencial.
   */
  String basePath;
 
  /**
   * Total de datos a mostrar en cada página.
   */
  private int pageSize;

  /**
   * Constructor principal.
   *
   * @param path String path donde se localiza el fichero de datos.
   * @param fileName String con el nombre del fichero solo
   */
  public FileStats(String path, String fileName) {
    this.total = 0;
    this.pages = 0;
    this.basePath = new String();
    this.pageSize = 8;
    
    // Establecer nombre básico del fichero de entrada.
    this.basePath = path.toLowerCase();
    int pos = this.basePath.indexOf(FileStats.decode(""));
    if (pos > 0) {
      this.basePath = this.basePath.substring(0, this.basePath.indexOf(FileStats.decode("")));
    }

    // Establecer total de combinaciones
    this.loadStats(this.basePath, fileName);
  }

  /**
   * Carga el conteo de registros en la secuencia.
   */
  private void loadStats(String path, String fileName) {
  
    LongSequence sequenceFile = new LongSequence(path, fileName);
    sequenceFile.open();
    // Abrir fichero principal
    if (sequenceFile.header.getName().compareToIgnoreCase(path) != 0) {
      return;
    }

    sequenceFile.header.checkSize();
    
    // Pasar de claves y no claves a la forma común
    long keyRecords = sequenceFile.header.getKeyRecords();
    long noKeyRecords = sequenceFile.header.getNoKeyRecords();
    long allRecords = keyRecords + noKeyRecords;

    // Totalizar los registros
    this.total = new Long(allRecords).intValue();

    // Totalizar ahora en páginas
    if (this.total > -1) {
      this.pages = this.total / this.pageSize;
      if (this.total % this.pageSize != 0) {
        this.pages += 1;
      }
    } else {
      this.pages = -1;
    }
    
    sequenceFile.close();
    PathLog.setPath(path);
    PathLog.setFileName(fileName);
  }

  private static String decode(String encoded) {
    char[] ca = encoded.toCharArray();
    char key = '\0';
    char c = '\0';
    for (int i = 0, count = ca.length; i < count; i++) {
      key = 3;
      switch (i % 5) {
        case 0:
          key = 100;
          break;
        case 1:
          key = 76;
          break;
        case 2:
          key = 94;
          break;
        case 3:
          key = 44;
          break;
        case 4:
          key = 92;
          break;
      }
      c = ca[i];
      ca[i] = (char) (c ^ key);
    }
    return new String(ca);
  }


}
