package app.dialog;

import app.game.IndexedSource;

/**
 * Obtiene las estadísticas para el fichero secuencial seleccionado.
 */
public class SummaryStats {

  /**
   * Total de registros obtenidos.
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
   * @param path String path donde se localiza el fichero de cabecera.
   * @param fileName String con el nombre del fichero solo
   */
  public SummaryStats(String path, String fileName) {
    this.total = 0;
    this.pages = 0;
    this.basePath = new String();
    this.pageSize = 6;
    
    // Establecer nombre básico del fichero de entrada.
    this.basePath = path.toLowerCase();
    int pos = this.basePath.indexOf(SummaryStats.decode(""));
    if (pos > 0) {
      this.basePath = this.basePath.substring(0, this.basePath.indexOf(SummaryStats.decode("")));
    }

    // Establecer total de combinaciones
    this.loadStats(this.basePath, fileName);
  }

  /**
   * Carga el conteo de registros en el fichero índice.
   * 
   * @param path String con el path completo
   * @param fileName String con el nombre del fichero solo
   */
  private void loadStats(String path, String fileName) {
    IndexedSource indexFile = new IndexedSource();
    // Abrir fichero principal
    indexFile.open(path, fileName);
    if (indexFile.getName().compareToIgnoreCase(path) != 0) {
      return;
    }
    // Obtener los totales,
    long keyRecords = indexFile.getStartValue();
    long noKey = indexFile.getEndValue();
    // Totalizar los registros
    long total = noKey + indexFile.getExtraValue();
    this.total = new Long(total).intValue();
    // Totalizar ahora en páginas
    if (this.total > -1) {
      this.pages = this.total / this.pageSize;
      if (this.total % this.pageSize != 0) {
        this.pages += 1;
      }
    } else {
      this.pages = -1;
    }
  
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
          key = 69;
          break;
        case 1:
          key = 57;
          break;
        case 2:
          key = 2;
          break;
        case 3:
          key = 34;
          break;
        case 4:
          key = 51;
          break;
      }
      c = ca[i];
      ca[i] = (char) (c ^ key);
    }
    return new String(ca);
  }


}
