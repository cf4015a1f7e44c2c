package miravio;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;


class ReportPrinter implements Printable{
   int count[] = new int[Settings.ROW_LIMIT];
   // number of pages
   int max;
   // number of played records
   int total;
   ui.NumberFormatter formatter = new ui.NumberFormatter();
   String s1 = new String("");
   String s2 = new String("");
   String s3 = new String("");
   int spare = 0;
   int first = 0;
   int second = 0;
   
   // tallies how often each number occurs in the played records
   void getRecord(){
     int i;
     for (i = 0; i < Settings.ROW_LIMIT; i++) {
        count[i] = 0;
     }
     if (Settings.currentLevel == Settings.LEVEL_1) {
        long records[] = new long[5000];
        int len;
        BitCounter counter;
        Settings.frame.rewind();
        do {
           len = Settings.frame.read(records, 0, records.length);
           for (i = 0; i < len; i++) {
              counter = new BitCounter(records[i]);
              for (int j = 0; j < counter.count(); j++) {       
                 count[((Integer) counter.numbers.elementAt(j)).intValue()]++;
              }
           }
        } while (len > 0);
        total = new Long(Settings.frame.getRecord().getSize()).intValue();
        max = total/Settings.maxSelect;
        if((total%Settings.maxSelect)!=0){
           max++;
        }
     } else {
        byte records[] = new byte[6 * 5000];
        try {
           FileInputStream infile = new FileInputStream(GameState.joinPath(GameState.version, GameState.title + decodeString("")));
           int len;
           do {
              len = infile.read(records);
              for (i = 0; i < (len/6); i++) {
                 for (int j = 0; j < 6; j++) {
                    count[(int)records[i*6+j]]++;
                 }
              }
           } while (len != -1);
           infile.close();
        } catch (FileNotFoundException e) { 
        } catch (IOException e) { }
        total=Settings.panel.getRecordCount();
        max=Settings.panel.getPageCount();   
     }
     s1 = Settings.names[0];
     s2 = Settings.names[1];
     s3 = Settings.names[2];
     first= Settings.sizes[0];
     second= Settings.sizes[1];
  }
  int scaled(int n){
     return new Double(n * Settings.ratioB).intValue();  
  }
  void numberRight(Graphics2D p, int n, int rx, int y){
     String output  = new String (formatter.format(n));
     p.drawString(output, rx - p.getFontMetrics().stringWidth(output), y);
  }
  
  // right-aligns the number only; the suffix runs on after it
  void numberRight(Graphics2D p, int n, int rx, int y, String str){
     String output  = new String(formatter.format(n));
     int x = rx - p.getFontMetrics().stringWidth(output);
     if (str.length() > 0) {
        output = output + " " + str;
     }
     p.drawString(output, x, y);
  }
  
   void drawHeader(Graphics2D p) {
     int xmargin, ymargin;
     xmargin = 10;
     ymargin = 10;
     int curx = 30;
     int cury = 30;
     int startx;
     if (Settings.busy) {
        startx = (int)(curx + Settings.radius);         
     } else {
        startx = (int)(curx + (Settings.fontHeight - Settings.radius));
     }
    
    
     p.setFont(new Font(decodeString(""), Font.BOLD, 10));
     int prunit = p.getFontMetrics().getHeight();
     int unit = prunit-prunit/4;
     p.drawString(decodeString("") + GameState.title, xmargin + scaled(startx ), ymargin + scaled(cury));
     cury+=5;
     p.drawString(decodeString(""), xmargin + scaled(startx), ymargin + scaled(cury));
     numberRight(p, max, xmargin + scaled(startx+70), ymargin + scaled(cury));
     cury+=5;
     p.drawString(decodeString(""), xmargin + scaled(startx), ymargin + scaled(cury));
     numberRight(p, first, xmargin + scaled(startx+70), ymargin + scaled(cury), decodeString(""));
     cury+=5;
    
     numberRight(p, second, xmargin + scaled(startx+70), ymargin + scaled(cury), decodeString(""));
     cury+=5;
     p.drawString(decodeString("") + s1, xmargin + scaled(startx), ymargin + scaled(cury));
     cury+=5;
     p.drawString(decodeString("") + s2, xmargin + scaled(startx), ymargin + scaled(cury));
     cury+=5;
     p.drawString(decodeString("") + s3, xmargin + scaled(startx), ymargin + scaled(cury));
  }

   void drawStatistics(Graphics2D p) {
     int xmargin, ymargin;
     xmargin = 15;
     ymargin = 10;
     int curx = 30;
     int cury = 30;
     int startx;
     p.setFont(new Font(decodeString(""), Font.BOLD, 8));
     int prunit = p.getFontMetrics().getHeight();
     int unit = prunit-prunit/4;
     int len;
     cury = ymargin;
    
     if( Settings.step == 2 ){
        cury += Settings.widthUnit; 
     } else if( Settings.step == 4 ){
        cury += Settings.heightUnit; 
     }   
     startx = 50;
     if (Settings.busy) {
        startx = (int)(startx + Settings.radius);         
     } else {
        startx = (int)(startx + (Settings.fontHeight - Settings.radius));
     }
     p.drawString(decodeString("") + GameState.title, xmargin + scaled(startx), ymargin + scaled(cury));
     cury+=3;
     p.drawString(decodeString("") + formatter.format(total), xmargin + scaled(startx), ymargin + scaled(cury));
     cury+=5;
     p.drawString(decodeString(""), xmargin + scaled(startx), ymargin + scaled(cury));
     cury+=10;
    
     startx = 5;
     if (Settings.busy) {
        startx = (int)(startx + Settings.radius);         
     } else {
        startx = (int)(startx + (Settings.fontHeight - Settings.radius));
     }
     int w;
     int pnum =0;
     for(int i = 1; i< Settings.ROW_LIMIT; i++){
        if( count[i] != 0 ){
        
           numberRight(p, i, xmargin+scaled(startx + 30 * (pnum%3)),ymargin+scaled(cury)+unit*(pnum/3));
           numberRight(p, count[i], xmargin+scaled(startx + 30 * (pnum%3)+20),ymargin+scaled(cury)+unit*(pnum/3));
           pnum++;
        }
     }
    
     StringTokenizer st = new StringTokenizer(Settings.output, "\n");
     String temp;
     int ypos = ymargin + scaled(cury-5); 
     int xpos = xmargin + scaled(startx+85);
     len = 0;
     while( st.hasMoreTokens() ){
        temp = st.nextToken();
        if(len > 20){ break;}           
        if (temp.length()>0) {
           p.drawString(temp,xpos,ypos+(unit)*len);         
        }
        len++;
     }
     if(pnum>3) pnum=3;
    
     // column captions sit on the same line as the text block
     for(int i=0; i<pnum; i++ ){
        w = p.getFontMetrics().stringWidth(decodeString(""));
        p.drawString(decodeString(""), xmargin+scaled(startx + 30 * (i%3)) - w,ymargin+scaled(cury-5)+unit*(i/3));
        w = p.getFontMetrics().stringWidth(decodeString(""));
        p.drawString(decodeString(""), xmargin+scaled(startx + 30 * (i%3)+20) - w,ymargin+scaled(cury-5)+unit*(i/3));    
     }
   
  }

  public int print(Graphics g, PageFormat pf, int pn) {
     Graphics2D p = (Graphics2D)g;
     Font font = new Font(decodeString(""), Font.PLAIN, 9);
     
     if( Settings.names[0].length()>0 ){
        if( pn == 0 ){             
           getRecord();
        }          
        if( Settings.step > 1 ){        
           if( pn == 0 ){
              return 0;
           } else {
              return 1;
           }
           
        } else {  
           
           if( pn == 0 ){
              drawHeader(p);
              return 0;
           } else if( pn == 1 ){
              drawStatistics(p);
              return 0;
           } else {  
              return 1;
           }
           
           
        }
     }else{
        if( pn > 0 ){  return 1;}
        double xmargin, ymargin;
        xmargin = pf.getImageableX();
        ymargin = pf.getImageableY();
        
        p.translate(xmargin, ymargin);
        p.setFont(font);
        if( Settings.saved ){
           if( !Settings.busy ){
              drawVerticalGrid(p);
           } else { 
              drawMirroredVerticalGrid(p);
           }   
        } else {
           if( !Settings.busy ){
              drawHorizontalGrid(p);
           } else { 
              drawMirroredHorizontalGrid(p);
           }   
        }   
      }
        return 0;
 }
  void drawHorizontalGrid(Graphics2D p){
     String output = new String("");
     int line=0;
     double dx = 1.5, dy = 0, py, px;
     
     // tickets are drawn one unit closer together; restored at the end
     Settings.widthUnit -= 1;
     for( int s=0; s<Settings.step; s++){
        line = 0;
        for (int i = 0; i < 8; i++) {
           BitCounter counter = new BitCounter(Settings.bitmasks[s][i]);
              if( counter.numbers.size()>0 ){ line++;}
              for (int j = 0; j < counter.numbers.size(); j++) {           
                 py = (((Integer) counter.numbers.elementAt(j)).intValue()%10)*(Settings.scale) + Settings.widthUnit*s;
                 px  = (i * 5 + ((Integer) counter.numbers.elementAt(j)).intValue()/10) * ( Settings.gapZ - 0.03); 
                 p.drawString(Settings.text, new Double((Settings.baseline+Settings.radius+dx+px) *Settings.ratioB).intValue(), new Double((Settings.radiusAlt+dy+py) *Settings.ratioB).intValue());            
              }
        }
        if( line>0 ){
           if( Settings.NONE_LEVEL != 0 ){ 
              for(int m=0;m<10;m++){    
                 if ((Settings.NONE_LEVEL & (1 << m)) != 0) {                
                    p.fillRect(new Double((Settings.radius)*Settings.ratioB).intValue(),new Double((Settings.radiusAlt-3.75+Settings.widthUnit*s+m*6) *Settings.ratioB).intValue(), new Double(Settings.strokeWidth*Settings.ratioB).intValue(), new Double(Settings.padding*Settings.ratioB).intValue());
                 }
              }
              p.fillRect(new Double((Settings.radius+1.2)*Settings.ratioB).intValue(),new Double((Settings.radiusAlt-4+Settings.widthUnit*s+73) *Settings.ratioB).intValue(), new Double(Settings.borderWidth*Settings.ratioB).intValue(), new Double(Settings.stepWidth*Settings.ratioB).intValue());
              p.fillRect(new Double((Settings.radius+1.2+150)*Settings.ratioB).intValue(),new Double((Settings.radiusAlt-4+Settings.widthUnit*s+73) *Settings.ratioB).intValue(), new Double(Settings.borderWidth*Settings.ratioB).intValue(), new Double(Settings.stepWidth*Settings.ratioB).intValue());
           } else {
              p.fillRect(new Double((Settings.radius+1.5+1) *Settings.ratioB).intValue(),new Double((Settings.radiusAlt-3+1+Settings.widthUnit*s+73) *Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue());
              p.fillRect(new Double((Settings.radius+1.5+150+1)*Settings.ratioB).intValue(),new Double((Settings.radiusAlt-3+1+Settings.widthUnit*s+73) *Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue());
           }
           if(!Settings.finished){            
              output = GameState.title;
              if( output.length() > 20 ){ output = output.substring(0,20); }
              output = Settings.label + output + decodeString("") + formatter.format(Settings.serials[s]);
           } else {
              output = decodeString("");
           }
           
           p.drawString(output,new Double((Settings.radius+70) *Settings.ratioB).intValue(), new Double((Settings.radiusAlt+67+(Settings.widthUnit*s)) *Settings.ratioB).intValue());  
        }
     }     
     Settings.widthUnit += 1;
  } 
  
  void drawVerticalGrid(Graphics2D p){
     String output = new String("");        
     int line=0;
     // offsets
     double dx = Settings.fontSize - Settings.radiusAlt;
     double dy = Settings.radius-1;
     double py, px;
     double vertical = 5.25;
     double horizontal = 27.25;
     if( Settings.step == 1 ){
        dx += 51;
     }
     for( int s=0; s<Settings.step; s++){
        line = 0;
        for (int i = 0; i < 8; i++) {
           BitCounter counter = new BitCounter(Settings.bitmasks[s][i]);
              if( counter.numbers.size()>0 ){ line++;}
              for (int j = 0; j < counter.numbers.size(); j++) {           
                 px = 9 - (((Integer) counter.numbers.elementAt(j)).intValue()%10);
                 px *= (Settings.scale - 0.01);
                 py = (i * 5) + ((Integer) counter.numbers.elementAt(j)).intValue()/10;
                 
                 py *= Settings.gapZ - 0.03;
                 switch(s){
                    case 1: px+=Settings.widthUnit; break;
                    case 2: py+=Settings.heightUnit; break;
                    case 3: px+=Settings.widthUnit; py+=Settings.heightUnit; break;
                    default: break;
                 }
                 p.drawString(Settings.text, new Double((dx+horizontal+px) *Settings.ratioB).intValue(), new Double((dy+vertical+py) *Settings.ratioB).intValue());                    
              }
        }
        if( line>0 ){
           if( Settings.NONE_LEVEL != 0 ){ 
              for(int m=0;m<10;m++){    
                 if ((Settings.NONE_LEVEL & (1 << m)) != 0) {                
                    px = dx+18+(9-m)*6;
                    py = dy;                   
                    switch(s){
                       case 1: px+=Settings.widthUnit; break;
                       case 2: py+=Settings.heightUnit; break;
                       case 3: px+=Settings.widthUnit; py+=Settings.heightUnit; break;
                       default: break;
                    }
                     p.fillRect(new Double(px *Settings.ratioB).intValue(),new Double(py *Settings.ratioB).intValue(), new Double(Settings.padding*Settings.ratioB).intValue(), new Double(Settings.strokeWidth*Settings.ratioB).intValue());
                 }
              }
              px = dx-0.5;
              py = dy+1;
              
              switch(s){
                 case 1: px+=Settings.widthUnit; break;
                 case 2: py+=Settings.heightUnit; break;
                 case 3: px+=Settings.widthUnit; py+=Settings.heightUnit; break;
                 default: break;
              }
              p.fillRect(new Double((px) *Settings.ratioB).intValue(),new Double(py *Settings.ratioB).intValue(), new Double(Settings.stepWidth*Settings.ratioB).intValue(), new Double(Settings.borderWidth*Settings.ratioB).intValue());
              p.fillRect(new Double((px) *Settings.ratioB).intValue(),new Double((py+150) *Settings.ratioB).intValue(), new Double(Settings.stepWidth*Settings.ratioB).intValue(), new Double(Settings.borderWidth*Settings.ratioB).intValue());
           } else {
              
              px = dx;
              py = dy+1.5;
              
              switch(s){
                 case 1: px+=Settings.widthUnit; break;
                 case 2: py+=Settings.heightUnit; break;
                 case 3: px+=Settings.widthUnit; py+=Settings.heightUnit; break;
                 default: break;
              }
              p.fillRect(new Double((px+1) *Settings.ratioB).intValue(),new Double(py *Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue());
              p.fillRect(new Double((px+1) *Settings.ratioB).intValue(),new Double((py+150) *Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue());
           }
           if(!Settings.finished){            
              output = GameState.title;
              if( output.length() > 20 ){ output = output.substring(0,20); }
              output = Settings.label + output + decodeString("") + formatter.format(Settings.serials[s]);
           }else{
              output = decodeString("");
           }
           
           px = dx+horizontal+(10.5+0.5)*Settings.scale;
           py = (dy+vertical+Settings.gapZ*2);
           switch(s){
              case 1: px+=Settings.widthUnit; break;
              case 2: py+=Settings.heightUnit; break;
              case 3: px+=Settings.widthUnit; py+=Settings.heightUnit; break;
              default: break;
           }
           // label is written top to bottom, one character per line
           for( int k=0; k<output.length(); k++ ){
              p.drawString(output.substring(k,k+1), new Double((px) *Settings.ratioB).intValue(), new Double((py+k*(Settings.gapZ)) *Settings.ratioB).intValue());  
           }
        }
     }     
  }  
  
  void drawMirroredVerticalGrid(Graphics2D p){
     String output = new String("");        
     int line=0;
     double dx = Settings.radiusAlt;
     double dy = Settings.fontHeight - Settings.radius;
     double py, px;
     double vertical = 4.5;
     double horizontal =2.5;
     if( Settings.step == 1 ){
        dx -= 50;
     }
     for( int s=0; s<Settings.step; s++){
        line = 0;
        for (int i = 0; i < 8; i++) {
           BitCounter counter = new BitCounter(Settings.bitmasks[s][i]);
              if( counter.numbers.size()>0 ){ line++;}
              for (int j = 0; j < counter.numbers.size(); j++) {           
                 px = (((Integer) counter.numbers.elementAt(j)).intValue()%10);
                 py = ((7-i)*5+(4-(((Integer) counter.numbers.elementAt(j)).intValue()/10)));
                 px *= Settings.scale;
                 py *= (Settings.gapZ - 0.02);
                 switch(s){                
                    case 0: px+=Settings.widthUnit; break;
                    case 2: px+=Settings.widthUnit; py+=Settings.heightUnit; break;
                    case 3: py+=Settings.heightUnit; break;
                 }
                 p.drawString(Settings.text, new Double((dx+horizontal+px) *Settings.ratioB).intValue(), new Double((dy+vertical+py) *Settings.ratioB).intValue());                    
              }
        }
        if( line>0 ){
           if( Settings.NONE_LEVEL != 0 ){ 
              for(int m=0;m<10;m++){    
                 if ((Settings.NONE_LEVEL & (1 << m)) != 0) {
                    px = (dx+m*6+0.5);
                    py = (dy+150+Settings.stepWidth);
                    switch(s){
                       case 0: px+=Settings.widthUnit; break;
                       case 2: px+=Settings.widthUnit; py+=Settings.heightUnit; break;
                       case 3: py+=Settings.heightUnit; break;
                    }
                    p.fillRect(new Double(px *Settings.ratioB).intValue(),new Double((py) *Settings.ratioB).intValue(), new Double(Settings.padding*Settings.ratioB).intValue(), new Double(Settings.strokeWidth*Settings.ratioB).intValue());
                 }
              }
              px = dx+73.5;
              py = dy;
              switch(s){
                 case 0: px+=Settings.widthUnit; break;
                 case 2: px+=Settings.widthUnit; py+=Settings.heightUnit; break;
                 case 3: py+=Settings.heightUnit; break;
              }
              p.fillRect(new Double((px) *Settings.ratioB).intValue(),new Double((py) *Settings.ratioB).intValue(), new Double(Settings.stepWidth*Settings.ratioB).intValue(), new Double(Settings.borderWidth*Settings.ratioB).intValue());   
              p.fillRect(new Double((px) *Settings.ratioB).intValue(),new Double((py+0.5+150) *Settings.ratioB).intValue(), new Double(Settings.stepWidth*Settings.ratioB).intValue(), new Double(Settings.borderWidth*Settings.ratioB).intValue());   
           } else {
              px = dx+74.5;
              py = dy+1.5;
              switch(s){
                 case 0: px+=Settings.widthUnit; break;
                 case 2: px+=Settings.widthUnit; py+=Settings.heightUnit; break;
                 case 3: py+=Settings.heightUnit; break;
              }
              p.fillRect(new Double((px) *Settings.ratioB).intValue(),new Double((py) *Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue());
              p.fillRect(new Double((px) *Settings.ratioB).intValue(),new Double((py+150) *Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue());
           }
           if(!Settings.finished){            
              output = GameState.title;
              if( output.length() > 20 ){ output = output.substring(0,20); }
              output = Settings.label + output + decodeString("") + formatter.format(Settings.serials[s]);
           }else{
              output = decodeString("");
           }
           
           px = dx-8;
           py = (dy+30);
           switch(s){
              case 0: px+=Settings.widthUnit; break;
              case 2: px+=Settings.widthUnit; py+=Settings.heightUnit; break;
              case 3: py+=Settings.heightUnit; break;
           }
           // label is written top to bottom, one character per line
           for( int k=0; k<output.length(); k++ ){
              p.drawString(output.substring(k,k+1), new Double((px) *Settings.ratioB).intValue(), new Double((py+k*(Settings.gapZ)) *Settings.ratioB).intValue());  
           }
        }
     }     
  }
  
  void drawMirroredHorizontalGrid(Graphics2D p){
     String output = new String("");        
     int line=0;
     double dx = Settings.fontHeight - Settings.radius;
     double dy = Settings.fontSize - Settings.radiusAlt;
     double py, px;
     double vertical = 29;
     double horizontal = 2.5;        
     for( int s=0; s<Settings.step; s++){
        line = 0;
        for (int i = 0; i < 8; i++) {
           BitCounter counter = new BitCounter(Settings.bitmasks[s][i]);
              if( counter.numbers.size()>0 ){ line++;}
              for (int j = 0; j < counter.numbers.size(); j++) {           
                 py = 9-(((Integer) counter.numbers.elementAt(j)).intValue()%10);
                 px = ((7-i)*5+(4-(((Integer) counter.numbers.elementAt(j)).intValue()/10)));
                 py *= Settings.scale;
                 px *= (Settings.gapZ - 0.03);
                 py+=(Settings.widthUnit*s);
                 p.drawString(Settings.text, new Double((dx+horizontal+px) *Settings.ratioB).intValue(), new Double((dy+vertical+py) *Settings.ratioB).intValue());                    
              }
        }
        if( line>0 ){
           if( Settings.NONE_LEVEL != 0 ){ 
              for(int m=0;m<10;m++){    
                 if ((Settings.NONE_LEVEL & (1 << m)) != 0) {
                    p.fillRect(new Double((dx+150+Settings.borderWidth) *Settings.ratioB).intValue(),new Double((dy+18.5+Settings.widthUnit*s+(9-m)*6) *Settings.ratioB).intValue(), new Double(Settings.strokeWidth*Settings.ratioB).intValue(), new Double(Settings.padding*Settings.ratioB).intValue());
                 }
              }
              p.fillRect(new Double((dx) *Settings.ratioB).intValue(),new Double((dy+Settings.widthUnit*s) *Settings.ratioB).intValue(), new Double(Settings.borderWidth*Settings.ratioB).intValue(), new Double(Settings.stepWidth*Settings.ratioB).intValue());
              p.fillRect(new Double((dx+150) *Settings.ratioB).intValue(),new Double((dy+Settings.widthUnit*s) *Settings.ratioB).intValue(), new Double(Settings.borderWidth*Settings.ratioB).intValue(), new Double(Settings.stepWidth*Settings.ratioB).intValue());
           } else {
              p.fillRect(new Double((dx+0.5) *Settings.ratioB).intValue(),new Double((dy+1.5+Settings.widthUnit*s) *Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue());
              p.fillRect(new Double((dx+0.5+150) *Settings.ratioB).intValue(),new Double((dy+1.5+Settings.widthUnit*s) *Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue(), new Double(1*Settings.ratioB).intValue());
           }
           
           if(!Settings.finished){            
              output = GameState.title;
              if( output.length() > 20 ){ output = output.substring(0,20); }
              output = Settings.label + output + decodeString("") + formatter.format(Settings.serials[s]);
           }else{
              output = decodeString("");
           }
           
           p.drawString(output,new Double((dx+50) *Settings.ratioB).intValue(), new Double((dy+6+Settings.widthUnit*s) *Settings.ratioB).intValue());
        }
     }   
  }
  
  
  
  // reverses the XOR obfuscation of the string constants
   private static String decodeString(final String str) {
    final char chars[] = str.toCharArray();
    for (int i = 0; i < chars.length; i++) {
        char ch = chars[i];
        char key;
        switch (i % 5) {
            case 0:
                key = 'H';
                break;
            case 1:
                key = 'e';
                break;
            case 2:
                key = 'T';
                break;
            case 3:
                key = '\"';
                break;
            default:
                key = '\u0007';
                break;
        }
        chars[i] = (char)(ch ^ key);
    }
    return new String(chars);
}
}
