import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends FullCanvas {
   protected int screenState=-2;
   int screenWidth,screenHeight;//屏幕宽高
   int key1Down=0;int key3Down=0;int key7Down=0;int key9Down=0;int key0Down=0;int key2Down=0;
   int key4Down=0;int key6Down=0;int key8Down=0;int key5Down=0;
   Image background;
   Image allFontImage;
   Image arrowImage3;
   Image selectFrameImage;
   Image cornerSprite;
   Image keyIconImage;
   Image buttonImage;
   Image daojuImage;
   Image panelImage;
   Image labelImage;
   Image markImage;
   Image cursorImage2;
   Image fridgeSprite;
   int cameraX=0,cameraY=0;
   Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
   String[] lines;
   int counter=0;
   boolean[] cellFilled=new boolean[45];
   boolean canMove2=true;

   boolean paused=false;
   int cell=0;

   boolean edgeLeft=false,edgeRight=false;

   boolean actionTriggered=false;

   boolean confirmed2=false;
   int currentPage=0;
   int animFrame=0;
   int columns=0;


   boolean dirty=false;
   boolean confirmed=false;
   boolean cancelled=false;

   int firstPick=0;
   int lastAction=0;
   int chapterIndex=0;

   int checkpoint = -1;
   boolean keyLeft=false;
   boolean hintVisible=false;
   int gridMode=0;

   int blinkPhase=0;
   String enteredPassword;
   boolean allowInput=true;

   int borderWidth=0;

   boolean computerOn=false;
   boolean softwarePassword=false,doorUnlocked=false;
   String monthCode;
   public void paintItemGrid(Graphics g){
     // All boxes are placed relative to a centred 114x152 area and lifted by px.
     int px=10;
     int col=(screenWidth-114)/2+8;
     int row=(screenHeight-152)/2+14+14;
     g.setClip(0,0,screenWidth,screenHeight);
     g.setColor(0);g.fillRect(0,0,screenWidth,screenHeight);
     //道具栏上框
     g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+18-px-15-30,172,126);
     g.setColor(0xd9d9d9);g.fillRect((screenWidth-114)/2-30,(screenHeight-152)/2+18-px-15-30,172,126);
     // cornerSprite is a strip of 8x8 tiles. The clip keeps one tile, and an x shift of -8 or -16
     // picks the second or third tile for edges and corners.
     g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+18-px-16-30,8,8);g.drawImage(cornerSprite,(screenWidth-114)/2-30,(screenHeight-152)/2+18-px-16-30,Graphics.TOP|Graphics.LEFT);
     // There are 20 tiles of 8 px, so 160 px of edge between the two corner tiles.
     for(int i=1;i<=20;i++){
      g.setClip((screenWidth-114)/2+8*i-30,(screenHeight-152)/2+18-px-16-30,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2+8*i-8-30,(screenHeight-152)/2+18-px-16-30,Graphics.TOP|Graphics.LEFT);
     }
     g.setClip((screenWidth-114)/2+104+30,(screenHeight-152)/2+18-px-16-30,8,8);
     g.drawImage(cornerSprite,(screenWidth-114)/2+104-16+30,(screenHeight-152)/2+18-px-16-30,Graphics.TOP|Graphics.LEFT);
     for(int i=-2;i<12;i++){
      g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+18+8+8*i-px-30,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2-30,(screenHeight-152)/2+18+8+8*i-8-px-30,Graphics.TOP|Graphics.LEFT);
     }
     for(int i=-2;i<12;i++){
      g.setClip((screenWidth-114)/2+104+30,(screenHeight-152)/2+18+8+8*i-px-30,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2+104-16+30,(screenHeight-152)/2+18+8+8*i-8-px-30,Graphics.TOP|Graphics.LEFT);
     }
     g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+106-px-15,8,8);
     g.drawImage(cornerSprite,(screenWidth-114)/2-30,(screenHeight-152)/2+106-16-px-15,Graphics.TOP|Graphics.LEFT);
     g.setClip((screenWidth-114)/2+104+30,(screenHeight-152)/2+106-px-15,8,8);
     g.drawImage(cornerSprite,(screenWidth-114)/2+104-16+30,(screenHeight-152)/2+106-16-px-15,Graphics.TOP|Graphics.LEFT);
     for(int i=1;i<=20;i++){
      g.setClip((screenWidth-114)/2+8*i-30,(screenHeight-152)/2+106-px-15,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2+8*i-8-30,(screenHeight-152)/2+106-16-px-15,Graphics.TOP|Graphics.LEFT);
     }
     //说明文字框
     g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+116-px-15,171,52);
     g.setColor(0xd9d9d9);g.fillRect((screenWidth-114)/2-30,(screenHeight-152)/2+116-px-15,171,52);
     g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+114-px-15,8,8);g.drawImage(cornerSprite,(screenWidth-114)/2-30,(screenHeight-152)/2+114-px-15,Graphics.TOP|Graphics.LEFT);
     for(int i=1;i<=20;i++){
      g.setClip((screenWidth-114)/2+8*i-30,(screenHeight-152)/2+114-px-15,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2+8*i-8-30,(screenHeight-152)/2+114-px-15,Graphics.TOP|Graphics.LEFT);
     }
     g.setClip((screenWidth-114)/2+104+30,(screenHeight-152)/2+114-px-15,8,8);
     g.drawImage(cornerSprite,(screenWidth-114)/2+104-16+30,(screenHeight-152)/2+114-px-15,Graphics.TOP|Graphics.LEFT);
     for(int i=0;i<6;i++){
      g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+114+8+8*i-px-15,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2-30,(screenHeight-152)/2+114+8+8*i-8-px-15,Graphics.TOP|Graphics.LEFT);
     }
     for(int i=0;i<6;i++){
      g.setClip((screenWidth-114)/2+104+30,(screenHeight-152)/2+114+8+8*i-px-15,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2+104-16+30,(screenHeight-152)/2+114+8+8*i-8-px-15,Graphics.TOP|Graphics.LEFT);
     }
     g.setClip((screenWidth-114)/2-30,(screenHeight-152)/2+146-px+2,8,8);
     g.drawImage(cornerSprite,(screenWidth-114)/2-30,(screenHeight-152)/2+146-16-px+2,Graphics.TOP|Graphics.LEFT);
     g.setClip((screenWidth-114)/2+104+30,(screenHeight-152)/2+146-px+2,8,8);
     g.drawImage(cornerSprite,(screenWidth-114)/2+104-16+30,(screenHeight-152)/2+146-16-px+2,Graphics.TOP|Graphics.LEFT);
     for(int i=1;i<=20;i++){
      g.setClip((screenWidth-114)/2+8*i-30,(screenHeight-152)/2+146-px+2,8,8);
      g.drawImage(cornerSprite,(screenWidth-114)/2+8*i-8-30,(screenHeight-152)/2+146-16-px+2,Graphics.TOP|Graphics.LEFT);
     }
     //标题栏
     g.setClip(36,51,166,20);
     g.setColor(0xff9c00);g.fillRect(36,51,166,20);
     drawOutlinedText(g,"\u9053\u5177\u680f",88,49,font,0xbb6e00,0xffffff);
     // While paused, only the frames and soft keys are drawn.
     if(!paused){
        g.setClip((screenWidth-114)/2+8+18,(screenHeight-152)/2+21+6-px-20,17,17);
        g.drawImage(daojuImage,(screenWidth-114)/2+8+18,(screenHeight-152)/2+21+6-px-20,Graphics.TOP|Graphics.LEFT);
        g.setClip((screenWidth-114)/2+8+18,(screenHeight-152)/2+21+6-px+59-20,17,17);
        g.drawImage(daojuImage,(screenWidth-114)/2+8+18,(screenHeight-152)/2+21+6-px+59-20,Graphics.TOP|Graphics.LEFT);
        for(int i=0;i<9;i++){
              g.setClip((screenWidth-114)/2+8+1+17*(i/3),(screenHeight-152)/2+21+5+13-px+17*(i%3)-20,17,17);
              g.drawImage(daojuImage,(screenWidth-114)/2+8+1+17*(i/3),(screenHeight-152)/2+21+5+13-px+17*(i%3)-20,Graphics.TOP|Graphics.LEFT);
        }
        g.setClip((screenWidth-114)/2+62,(screenHeight-152)/2+32+6-px-20,46,51);
        g.drawImage(panelImage,(screenWidth-114)/2+62,(screenHeight-152)/2+32+6-px-20,Graphics.TOP|Graphics.LEFT);
        g.setClip((screenWidth-114)/2+67,(screenHeight-152)/2+93-px-20,37,11);
        g.drawImage(labelImage,(screenWidth-114)/2+67,(screenHeight-152)/2+93-px-20,Graphics.TOP|Graphics.LEFT);

        // edgeLeft and edgeRight switch each arrow to the other 11 px frame of arrowImage3.
        if(edgeLeft==false){g.setClip((screenWidth-114)/2+28+1,(screenHeight-152)/2+23+6-px-20,11,8);g.drawImage(arrowImage3,(screenWidth-114)/2+28+1,(screenHeight-152)/2+23+6-px-20,Graphics.TOP|Graphics.LEFT);}
        else{g.setClip((screenWidth-114)/2+28+1,(screenHeight-152)/2+23+6-px-20,11,8);g.drawImage(arrowImage3,(screenWidth-114)/2+28+1-11,(screenHeight-152)/2+23+6-px-20,Graphics.TOP|Graphics.LEFT);}
        if(edgeRight==false){g.setClip((screenWidth-114)/2+28+1,(screenHeight-152)/2+99-6-px-20,11,8);g.drawImage(arrowImage3,(screenWidth-114)/2+28+1,(screenHeight-152)/2+91-6-px-20,Graphics.TOP|Graphics.LEFT);}
        else{g.setClip((screenWidth-114)/2+28+1,(screenHeight-152)/2+99-6-px-20,11,8);g.drawImage(arrowImage3,(screenWidth-114)/2+17+1,(screenHeight-152)/2+91-6-px-20,Graphics.TOP|Graphics.LEFT);}

        //当前页的道具
        for(int currentCellIndex = 0;currentCellIndex < (columns / 9 + 1) * 9;currentCellIndex ++){if(currentCellIndex/9==currentPage&&cellFilled[currentCellIndex]==true){
           // keyIconImage is a sheet of 15x15 icons, three per row. The clip selects the cell, and
           // shifting the image by index%3*15 and index/3*15 picks the icon. For example, index 4
           // shifts by -15,-15.
           g.setClip(col+currentCellIndex%9%3*17+2,row+currentCellIndex%9/3*17+2-20,15,15);g.drawImage(keyIconImage,col+currentCellIndex%9%3*17+2-currentCellIndex%3*15,row+currentCellIndex%9/3*17+2-currentCellIndex/3*15-20,Graphics.TOP|Graphics.LEFT);
           g.drawImage(markImage,col+currentCellIndex%9%3*17+2,row+currentCellIndex%9/3*17+2-20,Graphics.TOP|Graphics.LEFT);
        }}

        //选中格高亮
        if((cell/9)==currentPage&&cellFilled[cell]==true&&canMove2==true){
          g.setClip(col+cell%9%3*17+2,row+cell%9/3*17+2-20,15,15);
          g.setColor(0xdee3ff);g.fillRect(col+cell%9%3*17+2,row+cell%9/3*17+2-20,17,17);
          g.drawImage(keyIconImage,col+cell%9%3*17+2-cell%3*15,row+cell%9/3*17+2-cell/3*15-20,Graphics.TOP|Graphics.LEFT);
        }
        //选择框闪烁
        if((animFrame==0||animFrame==1)&&canMove2 && checkpoint!=-1){
            g.setClip(col+cell%9%3*17-1,row+cell%9/3*17-1-20,21,21);g.drawImage(selectFrameImage,col+cell%9%3*17-1,row+cell%9/3*17-1-20,Graphics.TOP|Graphics.LEFT);
        }
        if((animFrame==3||animFrame==2)&&canMove2 && checkpoint!=-1){
            g.setClip(col+cell%9%3*17-1,row+cell%9/3*17-1-20,21,21);g.drawImage(selectFrameImage,col+cell%9%3*17-21-1,row+cell%9/3*17-1-20,Graphics.TOP|Graphics.LEFT);
        }
        // These show the icons of firstPick, lastAction and chapterIndex in the panel slots, using
        // the same 15x15 sheet indexing as the grid.
        if(dirty==true){
            g.setClip((screenWidth-114)/2+64,(screenHeight-152)/2+32+8-px-20,15,15);g.drawImage(keyIconImage,(screenWidth-114)/2+64-firstPick%3*15,(screenHeight-152)/2+32+8-px-firstPick/3*15-20,Graphics.TOP|Graphics.LEFT);
        }
        if(confirmed==true){
            g.setClip((screenWidth-114)/2+64,(screenHeight-152)/2+32+8+31-px-20,15,15);g.drawImage(keyIconImage,(screenWidth-114)/2+64-lastAction%3*15,(screenHeight-152)/2+32+31+8-px-lastAction/3*15-20,Graphics.TOP|Graphics.LEFT);
        }if(cancelled==true){
            g.setClip((screenWidth-114)/2+62+29,(screenHeight-152)/2+32+6+18-px-20,15,15);g.drawImage(keyIconImage,(screenWidth-114)/2+62+29-chapterIndex%3*15,(screenHeight-152)/2+32+6+18-px-chapterIndex/3*15-20,Graphics.TOP|Graphics.LEFT);
        }
        //道具说明
        if(checkpoint!=-1 && keyLeft && (cellFilled[cell]||hintVisible)){
              g.setColor(0);
              g.setClip((screenWidth-114)/2+6-28,(screenHeight-152)/2+114-px+7-15,160,45);
              g.setFont(font);
              g.drawString(lines[0],(screenWidth-114)/2+8-28,(screenHeight-152)/2+114-px+7-15,Graphics.TOP|Graphics.LEFT);
              g.drawString(lines[1],(screenWidth-114)/2+8-30,(screenHeight-152)/2+114-px+7+font.getHeight()-15,Graphics.TOP|Graphics.LEFT);
        }
}
        //底部软键
        g.setClip(5,screenHeight-23-5,39,23);
        g.drawImage(buttonImage,5,screenHeight-23-5,Graphics.TOP|Graphics.LEFT);
        g.setClip(screenWidth-39-5,screenHeight-23-5,39,23);
        g.drawImage(buttonImage,screenWidth-39-5,screenHeight-23-5,Graphics.TOP|Graphics.LEFT);
        // allFontImage holds 14 px high labels. The offset -140 shows the normal label and -126
        // the pressed one.
        if(actionTriggered==false){
          g.setClip(10,screenHeight-23,25,14);
          g.drawImage(allFontImage,10,screenHeight-23-140,Graphics.TOP|Graphics.LEFT);
        } else{
          g.setClip(10,screenHeight-23,25,14);
          g.drawImage(allFontImage,10,screenHeight-23-126,Graphics.TOP|Graphics.LEFT);
          // The pressed look is reset after a single paint, so it shows for one frame only.
          actionTriggered=false;
        }
        if(confirmed2==false){
          g.setClip(screenWidth-39,screenHeight-23,24,14);
          g.drawImage(allFontImage,screenWidth-39-25,screenHeight-23-140,Graphics.TOP|Graphics.LEFT);
        } else{screenState=1;keyLeft=false;
          g.setClip(screenWidth-39,screenHeight-23,24,14);
          g.drawImage(allFontImage,screenWidth-39-25,screenHeight-23-126,Graphics.TOP|Graphics.LEFT);
          confirmed2=false;
        }
  }
    //画光标
  void drawCursor(Graphics g,int cursorY,int cursorX){
      if(gridMode!=3 && gridMode!=4 && gridMode!=5){
        g.setClip(cursorX*15+4-cameraX,cursorY*10-3-cameraY,7,9);
        g.drawImage(cursorImage2,cursorX*15+4-7-cameraX,cursorY*10-3-cameraY,Graphics.TOP|Graphics.LEFT);
      }else{
        g.setClip(cursorX*15+4-cameraX,cursorY*10-3-cameraY,7,9);
        g.drawImage(cursorImage2,cursorX*15+4-cameraX,cursorY*10-3-cameraY,Graphics.TOP|Graphics.LEFT);
      }
   }
  /**
   * Each call advances blinkPhase through 0, 1, 2 and appends at most one digit. When several keys
   * are down, the first in this order wins.
   */
  public void appendDigit(){
    blinkPhase++;if(blinkPhase==3)blinkPhase=0;
    if(allowInput){
    if(key1Down==1){
       enteredPassword+="1";
      }else if(key0Down==1){
       enteredPassword+="0";
      }else if(key3Down==1){
       enteredPassword+="3";
      }else if(key7Down==1){
       enteredPassword+="7";
      }else if(key9Down==1){
       enteredPassword+="9";
      }else if(key2Down==1){
       enteredPassword+="2";
      }else if(key8Down==1){
       enteredPassword+="8";
      }else if(key4Down==1){
       enteredPassword+="4";
      }else if(key6Down==1){
       enteredPassword+="6";
      }else if(key5Down==1){
       enteredPassword+="5";
      }
   } else{borderWidth++;}
  }
      /**
       * The dialog either collects digits or shows the result of comparing them. It returns to
       * screenState 1 after the result has shown for 12 ticks of appendDigit.
       */
      void paintPasswordDialog(Graphics g){
        g.setFont(font);g.setColor(0x8e9cec);		//绘制对话框
        g.setClip(27,16,150+4,49+4); g.fillRect(27,16,150+4,49+4);
        g.setColor(0xb2c0f9);g.fillRect(29,18,146+4,45+4);
        if(allowInput){
        g.setClip(31,18,148,42);
        g.setColor(0); if(softwarePassword==false){g.drawString("请输入电脑密码：",31,22,Graphics.TOP|Graphics.LEFT);
        }else{g.drawString("请输入软件密码：",31,22,Graphics.TOP|Graphics.LEFT);}
        g.fillRect(32,44,100+2,16+4);
        g.setColor(0xffffff);g.setClip(33,45,116,20);g.fillRect(33,45,100,18);//白色框框

          g.setColor(0);g.drawString(enteredPassword,35,45,Graphics.TOP|Graphics.LEFT);
        // The cursor blinks on phase 2 only. It sits after the text at 7 px per character, e.g. 3
        // digits put it at x=56.
        if(blinkPhase==2)g.fillRect(35+enteredPassword.length()*7,45,2,16);
        // Input locks at 6 digits for the computer password and 4 for the software password. The
        // comparison runs on the next paint.
        if(softwarePassword==false){
        if(enteredPassword.length()==6)allowInput=false;
        }else{if(enteredPassword.length()==4)allowInput=false;}
        }else{
          if(softwarePassword==false){
          if(enteredPassword.compareTo("527489")==0){
            g.setColor(0); g.setClip(31,20, 111+4+3, 36+4);
            g.drawString("密码正确",31,20,Graphics.TOP|Graphics.LEFT);
            g.drawString("进入系统！",31,40,Graphics.TOP|Graphics.LEFT);
            // computerOn and doorUnlocked are only ever set here, never cleared.
            computerOn=true;
          }else{
            g.setColor(0); g.setClip(31,20, 115+3, 40);
            g.drawString("密码错误！",31,20,Graphics.TOP|Graphics.LEFT);
            g.drawString("请重新输入！",31,40,Graphics.TOP|Graphics.LEFT);
          }
          }else{
          // monthCode must be set before a software password is checked, since compareTo needs a
          // non-null argument.
          if(enteredPassword.compareTo(monthCode)==0){
            g.setColor(0); g.setClip(31,20, 150, 36+4+5);
            g.drawString("密码正确",31,20,Graphics.TOP|Graphics.LEFT);
            g.drawString("电子门锁已打开",31,40,Graphics.TOP|Graphics.LEFT);
            doorUnlocked=true;
          }else{
            g.setColor(0); g.setClip(31,20, 115+3, 40);
            g.drawString("密码错误！",31,20,Graphics.TOP|Graphics.LEFT);
            g.drawString("请重新输入！",31,40,Graphics.TOP|Graphics.LEFT);
          }
          } if(borderWidth==0+6*2)
          {screenState=1;allowInput=true;borderWidth=0;}
        }
      }


}
