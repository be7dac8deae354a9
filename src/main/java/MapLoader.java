/*
 * Reads a numbered binary map resource into a byte grid and a flat tile table, taking the player
 * start point out of the grid as it goes. loadMap clears the previous map before reading, and
 * callers read the public fields afterwards.
 */
import java.io.InputStream;
import java.util.Random;

public class MapLoader {
	/**
	 * Signed bytes, so a map can have at most 127 rows or columns.
	 */
	public byte rows;
	public byte cols;
	public int tileCount;
        public byte[][] map;
	public short[] tiles;
        private int tileByte;
        private int nextByte;
        private int thirdByte;
        private int fourthByte;
        public MapLoader(){
        }
        /**
         * loadMap does not reset these, so a map without marker cell 26 keeps the previous start
         * point.
         */
        public int playerX=0;
        public int playerY=0;
        
        private Random random;
        InputStream stream;//文件流
	public void loadMap(int idx){
            // Indices -1 and 0 leave the current map untouched.
            if (idx!=-1&&idx!=0) {
			rows=0;
			cols=0;
		    stream=null;
	            map=null;
		    tiles=null;
			tileByte=0;
			nextByte=0;
			thirdByte=0;
			fourthByte=0;
		    System.gc();
		    // Any read error is swallowed and leaves whatever was read so far. A missing file only
		    // prints a message, with map and tiles left null.
		    try {
		    	stream = getClass().getResourceAsStream("/map"+String.valueOf(idx)+".map");//读地图文件
				if(stream!=null)
				{
                                    // Header layout: a rows byte, 2 skipped bytes, a cols byte and
                                    // 4 skipped bytes, followed by rows×cols cell bytes, row by
                                    // row.
                                    rows=((byte) stream.read());//rows
                                    stream.skip(2);
                                    cols=((byte) stream.read());//cols
                                    stream.skip(4);

                                    map=new byte[rows][cols];
                                    for(int r=0;r<rows;r++)
                                    {
                                        for(int t=0;t<cols;t++)
                                        {
                                            map[r][t]=((byte) stream.read());
                                            if(map[r][t]==26)
                                            {
                                                // Cell 26 marks the player start and is cleared to
                                                // 0; row 4, column 3 gives playerX 45 and playerY
                                                // 25.
                                                playerX=t*15;
                                                playerY=r*10-15;
                                                map[r][t]=0;
                                            }
                                        }
                                    }

                                    tileByte=stream.read();
                                    nextByte=stream.read();
                                    thirdByte=stream.read();
                                    fourthByte=stream.read();
                                    // The tile count is a 4-byte big-endian int, so bytes 0, 0, 1,
                                    // 2 give 258.
                                    tileCount=(tileByte<<24)+(nextByte<<16)+(thirdByte<<8)+(fourthByte<<0);
                                    tiles=new short[tileCount*3];//每貼图文件占5个字节
                                    for(int r=0;r<tileCount*3;r++)
                                    {
                                        // Each tile fills three slots: two big-endian 16-bit
                                        // values minus 20, then one byte. Bytes 0x01, 0x00 give
                                        // 236.
                                        if (r%3 == 2) {
                                            tileByte=stream.read();
                                            tiles[r]=(short)tileByte;
                                            // On map 6, tile byte 94 becomes 93 once
                                            // GameCanvas.hasBottle is set.
                                            if (idx==6 && tileByte== 94 && GameCanvas.hasBottle==true) {
                                                tiles[r]=93;
                                            }
                                        }
                                        else {
                                            tileByte=stream.read();
                                            nextByte=stream.read();
                                            tiles[r]=(short)((tileByte<<8)+(nextByte<<0) - 20);
                                        }
                                    }
                                    stream.close();
				 }
				else{
					System.out.println("read file fail!!");
				}
			} 
                        catch(Exception e){}
			
                }
	}
	public void iterateCells()
	{
		for(int r=0;r<rows;r++)
		{
			for(int t=0;t<cols;t++)
			{
                               
			}
		}
		
	}
	
}
