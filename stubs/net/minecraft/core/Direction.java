// Stand-in: Minecraft 1.21.1 is not served by any registry here.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    final int stepX;
    final int stepY;
    final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public static Direction fromYRot(double yRot) {
        Direction[] byRotation = {SOUTH, WEST, NORTH, EAST};
        return byRotation[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
    }

    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            // UP and DOWN return themselves here, so getCounterClockWise flips them; the game
            // throws for both.
            default -> this;
        };
    }

    public Direction getCounterClockWise() { return getClockWise().getOpposite(); }
    public Axis getAxis() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }

    public enum Axis {
        X, Y, Z
    }
}
