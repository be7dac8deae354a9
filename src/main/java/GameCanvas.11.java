import com.nokia.mid.ui.FullCanvas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class GameCanvas extends FullCanvas {
	Game game = null;
	protected int lives = 0;
	protected int gameStatus = 0;
	static int TRANSITION_SPEED = 3;
	int screenMode = 1;
	int actionPressed = 0;
	int stage=0;
	int moveCount=0;
	boolean canMove=true;
	int savedX=0;
	int savedY=0;
	int bonus=0;
	Image image;
	int posX=0,posY=0;
	int animFrame2=0;
	int counter=0;
	boolean[] blockedTiles = new boolean[160];	// Level/tile state flags
	boolean[] collectedItems = new boolean[15];	// Collected items
	boolean[] cellFilled = new boolean[45];		// Grid cells filled
	boolean canMove2=true;
	boolean paused=false;
	int cell = 0;
	int currentPage=0;
	int animFrame=0;
	int columns=0;
	boolean dirty=false;
	boolean confirmed=false;
	boolean cancelled=false;
	int menuIndex=0;
	int checkpoint=-1;
	boolean [] choiceFlags={false,false,false};
	byte keyA=0;
	byte fxLevel=0;
	byte keyC=0;
	byte actionByte=0;
	byte itemByte=0;
	byte keyF=0;
	boolean areaBlocked=true;
	boolean active=true;
	int animIndex=0;
	boolean doorKeyFound=false;
	boolean flipY=false;
	boolean hasDoor=false;
	boolean hitFlag=false;
	boolean hitNpc=false;
	boolean computerOn=false;
	boolean computerLoggedIn=false;
	boolean dialogDone=false;
	boolean cameraEquipped=false;
	boolean drinkReady=false;
	boolean boardCleaned=false;
	static boolean bossDefeated=false;
	boolean endingFlag=false;
	boolean savedFlag239=false;
	boolean savedFlag240=false;
	boolean allPartsAssembled=false;
	int eventCount=0;
	boolean assembled=false;
	boolean savedFlag243=false;
	boolean savedFlag244=false;
	boolean savedFlag245=false;
	boolean attacking=false;
	boolean savedFlag247=false;
	boolean savedFlag248=false;
	boolean savedFlag249=false;
	boolean savedFlag250=false;
	boolean bagFound=false;
	boolean savedFlag252=false;
	byte effectType=8;
	byte effectTimer=0;
	byte effectTimerB=0;
	byte atkSlot=0;
	byte defSlot=0;
	boolean savedFlag253=false;
	boolean savedFlag254=false;
	boolean savedFlag255=false;
	boolean savedFlag256=false;
	boolean savedFlag257=false;
	boolean effectOn=false;
	boolean savedFlag259=false;
	boolean birthdayHint=false;
	boolean savedFlag261=false;
	boolean bigJump=false;
	boolean savedFlag263=false;
	boolean savedFlag264=false;
	boolean savedFlag265=false;
	boolean savedFlag266=false;
	boolean savedFlag267=false;
	boolean savedFlag268=false;
	boolean airborne=false;
	boolean savedFlag270=false;
	boolean savedFlag271=false;
	boolean savedFlag272=false;
	boolean savedFlag273=false;
	boolean savedFlag274=false;
	boolean savedFlag275=false;
	boolean savedFlag276=false;
	boolean savedFlag277=false;
	boolean savedFlag278=false;

	// timer for the current game session
	long elapsedMillis        = 0;
	long lastTime = 0;
	String monthCode;
	boolean basementAccess=false;
	int bestTime = -53;
	boolean introDone=false;
	String message;
	boolean resumedFromSave=false;
	byte[][] saveData;
	boolean levelLoaded=false;
	boolean savedFlag320=true;
	boolean restartFlag=false;
	boolean savedFlag323=false;
	boolean savedFlag324=false;
	boolean savedFlag325=false;
	int cachedSpeed=0;
	byte savedByte327=0;
	byte savedByte328=0;
	long randomSeed=0;
	boolean savedFlag326=true;
	boolean savedFlag327=true;
	boolean savedFlag328=true;
	boolean savedFlag334=true;
	boolean savedFlag336=true;
	boolean audioReady=true;
	boolean savedFlag329=true;
	boolean savedFlag330=true;
	boolean savedFlag331=true;
	boolean savedFlag332=true;
	boolean active2=true;
	private int auxValue;


	/**
	 * Packs all three save slots into one RMS record of 3 * 337 = 1011 bytes, slot 0 first. Each
	 * slot is written as maxRecordSize / maxNumberOfRecords = 337 bytes. saveData must already
	 * hold three rows of at least 337 bytes, so loadProgress has to run before this.
	 */
	public void saveProgress() {
		RecordStore recordStore=null;

		final String recordStoreName="rssave";
		final int maxRecordSize=337*3;
		final int maxNumberOfRecords=3;
		try {
			ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
			DataOutputStream outputStream=new DataOutputStream(byteArrayOutputStream);

			try {
				for (int i = 0; i < (maxNumberOfRecords); i++) {
					for(int j=0;j<(maxRecordSize/maxNumberOfRecords);j++){
						outputStream.writeByte(saveData[i][j]);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			final byte record[]=byteArrayOutputStream.toByteArray();

			// The store is created if it is absent. Only one record is kept: an existing first
			// record is replaced, and a new one is added only when the store is empty.
			recordStore = RecordStore.openRecordStore(recordStoreName, true);
			RecordEnumeration en=recordStore.enumerateRecords(null, null, true);
			en.reset();
			// overwrite the first record if there is one, otherwise create it
			if (en.hasNextElement()) {
				int id=en.nextRecordId();
				recordStore.setRecord(id, record, 0, record.length);
			} else {
				recordStore.addRecord(record, 0, record.length);
			}
			en.destroy();
			recordStore.closeRecordStore();
		} catch(RecordStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds saveData as three zero-filled 337-byte slots, then fills them from the "rssave"
	 * store. With no store or no record, every slot stays all zeros.
	 */
	void loadProgress() {
		saveData=new byte[3][337];
		for (int i = 0; i < 3; i++) {
			for(int j=0;j<20;j++){
				saveData[i][j]=0;
			}
		}
		RecordStore recordStore=null;

		final String recordStoreName="rssave";
		final int maxRecordSize=337*3;
		final int maxNumberOfRecords=3;
		try {


			recordStore=RecordStore.openRecordStore(recordStoreName, true);
			RecordEnumeration en=recordStore.enumerateRecords(null, null, true);
			en.reset();

			// Every record is read into the same array, so when there are several records the last
			// one enumerated decides the contents.
			while(en.hasNextElement()) {
			int id=en.nextRecordId();

			final byte recordStoreData[] = recordStore.getRecord(id);

			ByteArrayInputStream inputStream = new ByteArrayInputStream(recordStoreData);
			DataInputStream dataInputStream=new DataInputStream(inputStream);
			// A record shorter than 1011 bytes ends the read at EOFException. Bytes past that
			// point keep whatever the previous record or the zero fill left there.
			try {
				for (int i = 0; i < (maxNumberOfRecords); i++) {
					for(int j=0;j<(maxRecordSize/maxNumberOfRecords);j++){
						saveData[i][j]=dataInputStream.readByte();
					}
				}


			} catch (EOFException e) {
				e.printStackTrace();
			}


			}
			en.destroy();
			/* a recordStore should always be closed, once operation is finished.*/
			recordStore.closeRecordStore();
		} catch (javax.microedition.rms.RecordStoreException rse) {
			// RMS operation failed
			rse.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();
		}


		// These six bytes are shared by all slots. Each is read from one fixed slot: 210-211 from
		// slot 0, 212-213 from slot 1, 214-215 from slot 2. loadLevel reads them the same way,
		// whichever level it loads.
		keyA=saveData[0][210];
		fxLevel=saveData[0][211];
		keyC=saveData[1][212];
		actionByte=saveData[1][213];
		itemByte=saveData[2][214];
		keyF=saveData[2][215];

			// Choice flags 317-319 are also read one per slot here. loadLevel later overwrites
			// them from the slot it loads.
			if(saveData[0][317]==1){
				choiceFlags[0]=true;
			}else{
				choiceFlags[0]=false;
			}
			if(saveData[1][318]==1){
				choiceFlags[1]=true;
			}else{
				choiceFlags[1]=false;
			}
			if(saveData[2][319]==1){
				choiceFlags[2]=true;
			}else{
				choiceFlags[2]=false;
			}

	}

	//////////////////////
	//loadLevel

	///////////////////////
	public void loadLevel(int level) {
		int j=1;
		for (int i = 0; i <157; i++) {
			if(saveData[level][i]==1){
				blockedTiles[j]=true;
			}else{
				blockedTiles[j]=false;
			}
			j++;
		}
		j=0;
		for (int i = 157; i <196; i++) {
			if(saveData[level][i]==1){
				cellFilled[j]=true;
			}else{
				cellFilled[j]=false;
			}
			j++;
		}
		j=1;
		for (int i = 196; i <210; i++) {
			if(saveData[level][i]==1){
				collectedItems[j]=true;
			}else{
				collectedItems[j]=false;
			}
			j++;
		}

		keyA=saveData[0][210];
		fxLevel=saveData[0][211];
		keyC=saveData[1][212];
		actionByte=saveData[1][213];
		itemByte=saveData[2][214];
		keyF=saveData[2][215];
		effectType = saveData[level][216];
		effectTimer = saveData[level][217];
		effectTimerB = saveData[level][218];
		atkSlot = saveData[level][219];
		defSlot = saveData[level][220];
		if(saveData[level][221]==1){
			canMove=true;
		}else{
			canMove=false;
		}
		if(saveData[level][222]==1){
			canMove2=true;
		}else{
			canMove2=false;
		}
		if(saveData[level][223]==1){
			paused=true;
		}else{
			paused=false;
		}
		if(saveData[level][224]==1){
			areaBlocked=true;
		}else{
			areaBlocked=false;
		}
		if(saveData[level][225]==1){
			active=true;
		}else{
			active=false;
		}
		if(saveData[level][226]==1){
			doorKeyFound=true;
		}else{
			doorKeyFound=false;
		}
		if(saveData[level][227]==1){
			flipY=true;
		}else{
			flipY=false;
		}
		if(saveData[level][228]==1){
			hasDoor=true;
		}else{
			hasDoor=false;
		}
		if(saveData[level][229]==1){
			hitFlag=true;
		}else{
			hitFlag=false;
		}
		if(saveData[level][230]==1){
			hitNpc=true;
		}else{
			hitNpc=false;
		}
		if(saveData[level][231]==1){
			computerOn=true;
		}else{
			computerOn=false;
		}
		if(saveData[level][232]==1){
			computerLoggedIn=true;
		}else{
			computerLoggedIn=false;
		}
		if(saveData[level][233]==1){
			dialogDone=true;
		}else{
			dialogDone=false;
		}
		if(saveData[level][234]==1){
			cameraEquipped=true;
		}else{
			cameraEquipped=false;
		}
		if(saveData[level][235]==1){
			drinkReady=true;
		}else{
			drinkReady=false;
		}
		if(saveData[level][236]==1){
			boardCleaned=true;
		}else{
			boardCleaned=false;
		}
		if(saveData[level][237]==1){
			bossDefeated=true;
		}else{
			bossDefeated=false;
		}
		if(saveData[level][238]==1){
			endingFlag=true;
		}else{
			endingFlag=false;
		}
		if(saveData[level][239]==1){
			savedFlag239=true;
		}else{
			savedFlag239=false;
		}
		if(saveData[level][240]==1){
			savedFlag240=true;
		}else{
			savedFlag240=false;
		}
		if(saveData[level][241]==1){
			allPartsAssembled=true;
		}else{
			allPartsAssembled=false;
		}
		if(saveData[level][242]==1){
			assembled=true;
		}else{
			assembled=false;
		}
		if(saveData[level][243]==1){
			savedFlag243=true;
		}else{
			savedFlag243=false;
		}
		if(saveData[level][244]==1){
			savedFlag244=true;
		}else{
			savedFlag244=false;
		}
		if(saveData[level][245]==1){
			savedFlag245=true;
		}else{
			savedFlag245=false;
		}
		if(saveData[level][246]==1){
			attacking=true;
		}else{
			attacking=false;
		}
		if(saveData[level][247]==1){
			savedFlag247=true;
		}else{
			savedFlag247=false;
		}
		if(saveData[level][248]==1){
			savedFlag248=true;
		}else{
			savedFlag248=false;
		}
		if(saveData[level][249]==1){
			savedFlag249=true;
		}else{
			savedFlag249=false;
		}
		if(saveData[level][250]==1){
			savedFlag250=true;
		}else{
			savedFlag250=false;
		}
		if(saveData[level][251]==1){
			bagFound=true;
		}else{
			bagFound=false;
		}
		if(saveData[level][252]==1){
			savedFlag252=true;
		}else{
			savedFlag252=false;
		}
		if(saveData[level][253]==1){
			savedFlag253=true;
		}else{
			savedFlag253=false;
		}
		if(saveData[level][254]==1){
			savedFlag254=true;
		}else{
			savedFlag254=false;
		}
		if(saveData[level][255]==1){
			savedFlag255=true;
		}else{
			savedFlag255=false;
		}
		if(saveData[level][256]==1){
			savedFlag256=true;
		}else{
			savedFlag256=false;
		}
		if(saveData[level][257]==1){
			savedFlag257=true;
		}else{
			savedFlag257=false;
		}
		if(saveData[level][258]==1){
			effectOn=true;
		}else{
			effectOn=false;
		}
		if(saveData[level][259]==1){
			savedFlag259=true;
		}else{
			savedFlag259=false;
		}
		if(saveData[level][260]==1){
			birthdayHint=true;
		}else{
			birthdayHint=false;
		}
		if(saveData[level][261]==1){
			savedFlag261=true;
		}else{
			savedFlag261=false;
		}
		if(saveData[level][262]==1){
			bigJump=true;
		}else{
			bigJump=false;
		}
		if(saveData[level][263]==1){
			savedFlag263=true;
		}else{
			savedFlag263=false;
		}
		if(saveData[level][264]==1){
			savedFlag264=true;
		}else{
			savedFlag264=false;
		}
		if(saveData[level][265]==1){
			savedFlag265=true;
		}else{
			savedFlag265=false;
		}
		if(saveData[level][266]==1){
			savedFlag266=true;
		}else{
			savedFlag266=false;
		}
		if(saveData[level][267]==1){
			savedFlag267=true;
		}else{
			savedFlag267=false;
		}
		if(saveData[level][268]==1){
			savedFlag268=true;
		}else{
			savedFlag268=false;
		}
		if(saveData[level][269]==1){
			airborne=true;
		}else{
			airborne=false;
		}
		if(saveData[level][270]==1){
			savedFlag270=true;
		}else{
			savedFlag270=false;
		}
		if(saveData[level][271]==1){
			savedFlag271=true;
		}else{
			savedFlag271=false;
		}
		if(saveData[level][272]==1){
			savedFlag272=true;
		}else{
			savedFlag272=false;
		}
		if(saveData[level][273]==1){
			savedFlag273=true;
		}else{
			savedFlag273=false;
		}
		if(saveData[level][274]==1){
			savedFlag274=true;
		}else{
			savedFlag274=false;
		}
		if(saveData[level][275]==1){
			savedFlag275=true;
		}else{
			savedFlag275=false;
		}
		if(saveData[level][276]==1){
			savedFlag276=true;
		}else{
			savedFlag276=false;
		}
		if(saveData[level][277]==1){
			savedFlag277=true;
		}else{
			savedFlag277=false;
		}
		if(saveData[level][278]==1){
			savedFlag278=true;
		}else{
			savedFlag278=false;
		}
		if(saveData[level][279]==1){
			basementAccess=true;
		}else{
			basementAccess=false;
		}
		if(saveData[level][280]==1){
			introDone=true;
		}else{
			introDone=false;
		}

		// These counters are single signed bytes, so stored values 128-255 come back as -128..-1.
		stage=saveData[level][281];
		moveCount=saveData[level][282];
		bonus=saveData[level][283];
		animFrame2=saveData[level][284];
		cell=saveData[level][285];
		currentPage=saveData[level][286];
		animFrame=saveData[level][287];
		columns=saveData[level][288];
		checkpoint=saveData[level][289];
		bestTime=saveData[level][290];
		animIndex=saveData[level][291];
		eventCount=saveData[level][292];
		// Each position takes two bytes, high byte first, e.g. 293-294 for savedX.
		savedX=toUnsignedShort(saveData[level][293],saveData[level][294]);
		savedY=toUnsignedShort(saveData[level][295],saveData[level][296]);

		// Bytes 297-304 form a big-endian long. elapsedMillis is the current time minus that
		// value, and lastTime restarts the clock from now.
		randomSeed=readLong(saveData[level], 297);
		elapsedMillis        = System.currentTimeMillis() - randomSeed;
		lastTime= System.currentTimeMillis();
		monthCode = new String();
		// Joins the decimal text of four signed bytes. For example, 1, 2, 0, 3 give "1203", and a
		// byte of -1 adds "-1", so the result has no fixed length.
		monthCode= ""+saveData[level][313]+saveData[level][314]+saveData[level][315]+saveData[level][316]+"";

		// Bytes 327 and 328 are kept both as raw bytes here and as the flags savedFlag327 and
		// savedFlag328 below.
		savedByte327=saveData[level][327];
		savedByte328=saveData[level][328];

		if(saveData[level][317]==1){
			choiceFlags[0]=true;
		}else{
			choiceFlags[0]=false;
		}
		if(saveData[level][318]==1){
			choiceFlags[1]=true;
		}else{
			choiceFlags[1]=false;
		}
		if(saveData[level][319]==1){
			choiceFlags[2]=true;
		}else{
			choiceFlags[2]=false;
		}

		if(saveData[level][320]==1){
			savedFlag320=true;
		}else{
			savedFlag320=false;
		}

		// Index 0 of collectedItems and blockedTiles comes from 321 and 322, because the range
		// loops above start at index 1.
		if(saveData[level][321]==1){
			collectedItems[0]=true;
		}else{
			collectedItems[0]=false;
		}
		if(saveData[level][322]==1){
			blockedTiles[0]=true;
		}else{
			blockedTiles[0]=false;
		}
		if(saveData[level][323]==1){
			savedFlag323=true;
		}else{
			savedFlag323=false;
		}
		if(saveData[level][324]==1){
			savedFlag324=true;
		}else{
			savedFlag324=false;
		}
		if(saveData[level][325]==1){
			savedFlag325=true;
		}else{
			savedFlag325=false;
		}
		if(saveData[level][326]==1){
			savedFlag326=true;
		}else{
			savedFlag326=false;
		}
		if(saveData[level][327]==1){
			savedFlag327=true;
		}else{
			savedFlag327=false;
		}
		if(saveData[level][328]==1){
			savedFlag328=true;
		}else{
			savedFlag328=false;
		}
		if(saveData[level][329]==1){
			savedFlag329=true;
		}else{
			savedFlag329=false;
		}
		if(saveData[level][330]==1){
			savedFlag330=true;
		}else{
			savedFlag330=false;
		}
		if(saveData[level][331]==1){
			savedFlag331=true;
		}else{
			savedFlag331=false;
		}
		if(saveData[level][332]==1){
			savedFlag332=true;
		}else{
			savedFlag332=false;
		}
		if(saveData[level][333]==1){
			active2=true;
		}else{
			active2=false;
		}
		if(saveData[level][334]==1){
			savedFlag334=true;
		}else{
			savedFlag334=false;
		}
		if(saveData[level][335]==1){
			audioReady=true;
		}else{
			audioReady=false;
		}
		if(saveData[level][336]==1){
			savedFlag336=true;
		}else{
			savedFlag336=false;
		}
		// Marks the state as resumed and moves the live position to the saved one. It also clears
		// any pending menu input, so a keypress made before the load is not applied.
		levelLoaded=true;
		resumedFromSave=true;
		posX = savedX;
		posY = savedY;


		dirty=false;

		confirmed=false;
		cancelled=false;
		menuIndex=0;

		cachedSpeed=moveCount;


	}

	/**
	 * Joins a high byte and a low byte. The low byte is made unsigned by adding 256 when it is
	 * negative. Example: b = 1, bb = -12 (0xF4) gives 256 - 12 + 256 = 500. The high byte stays
	 * signed, so b = -1 gives a negative result.
	 */
	int toUnsignedShort(byte b, byte bb) {
		int signedShort = 0;
		int unsignedShort = 0;
		byte b1 = b;
		byte b2 = bb;


		if (bb<0) {
			unsignedShort = (b1<<8)+b2+256;
		}
		else {
			unsignedShort = (b1<<8)+(b2<<0);
		}
		return unsignedShort;
	}


	/**
	 * Reads 8 bytes starting at offset, most significant byte first. Bytes 2-8 are lifted to
	 * 0..255 before shifting. The first byte stays signed, so its sign becomes the sign of the
	 * result. Example: 0,0,0,0,0,0,1,0 gives 256. The array needs at least offset + 8 bytes.
	 */
	long readLong(byte[] b, int offset)
	{
		long i1=0;
		long i2=0;
		long i3=0;
		long i4=0;
		long i5=0;
		long i6=0;
		long i7=0;
		long i8=0;

		i1=b[offset];
		i2=b[offset+1]; if(i2<0) i2=256+i2;
		i3=b[offset+2]; if(i3<0) i3=256+i3;
		i4=b[offset+3]; if(i4<0) i4=256+i4;

		i5=b[offset+4]; if(i5<0) i5=256+i5;
		i6=b[offset+5]; if(i6<0) i6=256+i6;
		i7=b[offset+6]; if(i7<0) i7=256+i7;
		i8=b[offset+7]; if(i8<0) i8=256+i8;

		i1=i1<<56;
		i2=i2<<48;
		i3=i3<<40;
		i4=i4<<32;

		i5=i5<<24;
		i6=i6<<16;
		i7=i7<<8;
		i8=i8<<0;

		return (i1+i2+i3+i4+i5+i6+i7+i8);
	}

	/**
	 * Does nothing unless actionPressed is 1. Lives start at TRANSITION_SPEED, which is 3 unless
	 * it is changed elsewhere.
	 */
	public void restartGame() {
		if (actionPressed==1) {
			resetState();
			cachedSpeed=0;
			lives=TRANSITION_SPEED;
			screenMode=1;
			gameStatus=0;
			restartFlag=false;

		}
	}
}
