import com.nokia.mid.ui.FullCanvas;
import javax.microedition.lcdui.Image;

public class MainCanvas extends FullCanvas {
    int stepX = 3;
    int stepY = 2;
    int downHeld = 0;
    int downPressed2 = 0;
    int forwardPressed = 0;
    int downDown = 0;
    int downPressed = 0;
    int backPressed = 0;
    MapLoader map = new MapLoader();
    Image backImage;
    int posX = 0;
    int posY = 0;
    int facing = 0; // 0: down, 1: up, 2: right, 3: left
    int animFrame2 = 0;
    int animIndex = 0;

    // checks whether the player may step in the held direction; when blocked by a
    // tile corner, nudges the player sideways towards the free lane
    public boolean tryMove() {
        if (downHeld == 1 || downDown == 1) {
            // towards the left column
            if (posX % 15 != 0) {
                return false;
            } else if (map.map[(posY + 15) / 10][posX / 15 - 1] == 0 && (posY + 15) % 10 == 0) {
                return false;
            } else if (map.map[(posY + 15) / 10][posX / 15 - 1] == 0 && map.map[(posY + 15) / 10 + 1][posX / 15 - 1] == 0) {
                return false;
            } else {
                // The player straddles two rows; slide towards whichever of them is open on the
                // target side.
                if ((posY + 15) % 10 != 0) {
                    // (posY + 25) % 10 equals (posY + 15) % 10, the offset into the row. At 5 or
                    // less the player is nearer the upper row. For example, posY = 7 gives offset
                    // 2, so it moves up.
                    if (map.map[(posY + 15) / 10][posX / 15 - 1] == 0 && map.map[(posY + 15) / 10 + 1][posX / 15 - 1] != 0
                            && (((posY + 25) % 10) <= 10 / 2)) {
                        facing = 1; // up
                        // animFrame2 cycles 0, 1, 2, 3, 0 on every nudge step.
                        if (animFrame2 + 1 > 3) {
                            animFrame2 = 0;
                        } else {
                            animFrame2++;
                        }
                        posY -= stepY;
                        // Clamp so a nudge never moves above the top edge.
                        if (posY <= 0) {
                            posY = 0;
                        }
                    }
                    else if (map.map[(posY + 15) / 10][posX / 15 - 1] != 0 && map.map[(posY + 15) / 10 + 1][posX / 15 - 1] == 0
                            && (((posY + 25) % 10) >= 10 / 2)) {
                        facing = 0; // down
                        // Keep the player within the map's bottom edge: rows * 10 - 25 px.
                        if ((posY + stepY) < (map.rows * 10) - 25) {
                            posY += stepY;
                            if (animFrame2 + 1 > 3) {
                                animFrame2 = 0;
                            } else {
                                animFrame2++;
                            }
                        }
                    }
                }
                // animIndex counts up to 2 and then stays there.
                if (animIndex != 2) {
                    animIndex++;
                }
            }
            return true;

        }
        if (downPressed2 == 1 || downPressed == 1) {
            // towards the right column
            if (posX % 15 != 0) {
                return false;
            } else if (map.map[(posY + 15) / 10][posX / 15 + 1] == 0 && (posY + 15) % 10 == 0) {
                return false;
            } else if (map.map[(posY + 15) / 10][posX / 15 + 1] == 0 && map.map[(posY + 15) / 10 + 1][posX / 15 + 1] == 0) {
                return false;
            } else {
                if ((posY + 15) % 10 != 0) {
                    if (map.map[(posY + 15) / 10][posX / 15 + 1] == 0 && map.map[(posY + 15) / 10 + 1][posX / 15 + 1] != 0
                            && (((posY + 25) % 10) <= 10 / 2)) {
                        facing = 1; // up
                        if (animFrame2 + 1 > 3) {
                            animFrame2 = 0;
                        } else {
                            animFrame2++;
                        }
                        posY -= stepY;
                        if (posY <= 0) {
                            posY = 0;
                        }
                    } else if (map.map[(posY + 15) / 10][posX / 15 + 1] != 0 && map.map[(posY + 15) / 10 + 1][posX / 15 + 1] == 0
                            && (((posY + 25) % 10) >= 10 / 2)) {
                        facing = 0; // down
                        if ((posY + stepY) < (map.rows * 10) - 25) {
                            posY += stepY;
                            if (animFrame2 + 1 > 3) {
                                animFrame2 = 0;
                            } else {
                                animFrame2++;
                            }
                        }
                    }
                }
                if (animIndex != 2) {
                    animIndex++;
                }
            }
            return true;
        }
        if (forwardPressed == 1 || backPressed == 1) {
            // Vertical steps need exact row alignment, which is the mirror of the column check
            // above.
            if ((posY + 15) % 10 != 0) {
                return false;
            } else if (map.map[(posY + 15) / 10 - 1][posX / 15] == 0 && posX % 15 == 0) {
                return false;
            } else if (map.map[(posY + 15) / 10 - 1][posX / 15] == 0 && map.map[(posY + 15) / 10 - 1][posX / 15 + 1] == 0) {
                return false;
            } else {
                // Straddling two columns, slide towards the open one. Because (posX + 15) % 15
                // equals posX % 15, at 7 or more the slide goes right and at 7 or less it goes
                // left.
                if (posX % 15 != 0) {
                    if (map.map[(posY + 15) / 10 - 1][posX / 15] != 0 && map.map[(posY + 15) / 10 - 1][posX / 15 + 1] == 0
                            && ((posX + 15) % 15 >= 15 / 2)) {
                        facing = 2; // right
                        // The right limit is cols * 15 - 15, so the player's 15 px width stays on
                        // the map.
                        if ((posX + stepX) < map.cols * 15 - 15) {
                            posX += stepX;
                            if (animFrame2 + 1 > 3) {
                                animFrame2 = 0;
                            } else {
                                animFrame2++;
                            }
                        }

                    } else if (map.map[(posY + 15) / 10 - 1][posX / 15] == 0 && map.map[(posY + 15) / 10 - 1][posX / 15 + 1] != 0
                            && ((posX + 15) % 15 <= 15 / 2)) {
                        facing = 3; // left
                        // This is a strict test, so a left nudge never reaches posX 0 or below.
                        if (posX - stepX > 0) {
                            posX -= stepX;
                            if (animFrame2 + 1 > 3) {
                                animFrame2 = 0;
                            } else {
                                animFrame2++;
                            }
                        }
                    }

                }

                if (animIndex != 2) {
                    animIndex++;
                }
            }
            return true;
        }
        // With no direction flag set, this checks the row below the player (row + 1) using the
        // same alignment and nudge rules.
        if ((posY + 15) % 10 != 0) {
            return false;
        } else if (map.map[(posY + 15) / 10 + 1][posX / 15] == 0 && posX % 15 == 0) {
            return false;
        } else if (map.map[(posY + 15) / 10 + 1][posX / 15] == 0 && map.map[(posY + 15) / 10 + 1][posX / 15 + 1] == 0) {
            return false;
        } else {
            if (posX % 15 != 0) {
                if (map.map[(posY + 15) / 10 + 1][posX / 15] != 0 && map.map[(posY + 15) / 10 + 1][posX / 15 + 1] == 0
                        && ((posX + 15) % 15 >= 15 / 2)) {
                    facing = 2; // right
                    if ((posX + stepX) < map.cols * 15 - 15) {
                        posX += stepX;
                        if (animFrame2 + 1 > 3) {
                            animFrame2 = 0;
                        } else {
                            animFrame2++;
                        }
                    }
                } else if (map.map[(posY + 15) / 10 + 1][posX / 15] == 0 && map.map[(posY + 15) / 10 + 1][posX / 15 + 1] != 0
                        && ((posX + 15) % 15 <= 15 / 2)) {
                    facing = 3; // left
                    if (posX - stepX > 0) {
                        posX -= stepX;
                        if (animFrame2 + 1 > 3) {
                            animFrame2 = 0;
                        } else {
                            animFrame2++;
                        }
                    }

                }

            }

            if (animIndex != 2) {
                animIndex++;
            }
        }
        return true;

    }
}
